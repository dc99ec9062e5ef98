/*
 * Turns a stream of touch events into changes to a Matrix. follow compares each event with the
 * state stored from the previous event, applies the difference on matching moves, and then always
 * stores the new state. One instance is meant to follow one view's touches. scaleOf and angleOf
 * read the scale and angle back from a matrix built this way.
 */
package app.touch;

import android.graphics.Matrix;
import android.view.MotionEvent;

/**
 * The touch gesture of the photo and the sticker layer: a move follows the middle of the first and
 * last pointer, and with two fingers their distance scales and their angle turns the matrix. Such a
 * matrix only holds a move, one even scale and an angle, which scaleOf and angleOf read back.
 */
public final class MatrixGesture {
    // The previous touch event: its pointer count, the middle of its first and last pointer, and
    // their distance and angle.
    private int lastCount;
    private float lastX, lastY, lastSpan, lastAngle;

    /**
     * Reads the event and, when it is a move with the same pointers as the last one, applies it to
     * the matrix (none: only read) and returns true. A move right after a finger came or went only
     * takes the new starting point.
     */
    public boolean follow(MotionEvent event, Matrix matrix) {
        int count = event.getPointerCount();
        // With one pointer, the first and last pointers are the same, so the middle is that
        // finger.
        float x = (event.getX(0) + event.getX(count - 1)) / 2;
        float y = (event.getY(0) + event.getY(count - 1)) / 2;
        float dx = event.getX(count - 1) - event.getX(0);
        float dy = event.getY(count - 1) - event.getY(0);
        float span = (float) Math.hypot(dx, dy);
        float angle = (float) Math.toDegrees(Math.atan2(dy, dx));
        // When a finger lands or lifts, the next move has a different pointer count. That move
        // only sets the new baseline, so the matrix does not jump.
        boolean applied = matrix != null && event.getActionMasked() == MotionEvent.ACTION_MOVE && count == lastCount;
        if (applied) {
            matrix.postTranslate(x - lastX, y - lastY);
            // lastSpan > 0 avoids dividing by zero when two fingers sat on the same point.
            if (count > 1 && lastSpan > 0) {
                // The scale is the ratio of the spans, taken about the current middle. For
                // example, a span growing from 200 to 300 scales by 1.5.
                matrix.postScale(span / lastSpan, span / lastSpan, x, y);
                matrix.postRotate(angle - lastAngle, x, y);
            }
        }
        // State is stored on every event, applied or not, so each move compares with the event
        // just before it.
        lastCount = count;
        lastX = x;
        lastY = y;
        lastSpan = span;
        lastAngle = angle;
        return applied;
    }

    /** The middle of the pointers of the event read last. */
    public float getX() {
        return lastX;
    }

    public float getY() {
        return lastY;
    }

    public static float scaleOf(Matrix matrix) {
        float[] values = new float[9];
        matrix.getValues(values);
        // For scale s and angle θ, the first column holds s·cosθ and s·sinθ, and its length is s.
        // With s = 2 and θ = 90°, that gives (0, 2), so the scale is 2.
        return (float) Math.hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y]);
    }

    /** In degrees, from -180 to 180. */
    public static float angleOf(Matrix matrix) {
        float[] values = new float[9];
        matrix.getValues(values);
        // atan2 of the same column gives θ. (0, 2) gives 90.
        return (float) Math.toDegrees(Math.atan2(values[Matrix.MSKEW_Y], values[Matrix.MSCALE_X]));
    }
}
