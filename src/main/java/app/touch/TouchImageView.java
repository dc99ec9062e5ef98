package app.touch;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * The photo layer. Its bitmap is shown through one scale-rotate matrix (bitmap to view space) that
 * a touch moves, pinch-zooms and rotates while touch is on. The buttons' rotations and flips are
 * drawn into the bitmap itself, so the matrix only ever holds a move, one even scale and an angle.
 */
public class TouchImageView extends ImageView {
    private final Matrix matrix = new Matrix();
    private OnTouchImageViewListener listener;
    private boolean touchEnabled;
    private boolean adjusting;
    // The previous touch event: its pointer count, the middle of its first and last pointer, and
    // their distance and angle.
    private int lastCount;
    private float lastX, lastY, lastSpan, lastAngle;

    public TouchImageView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
    }

    /** Turns the touch move, zoom and rotate on or off. */
    public void setBoolListener(boolean enabled) {
        this.touchEnabled = enabled;
    }

    public void setOnTouchImageViewListener(OnTouchImageViewListener listener) {
        this.listener = listener;
    }

    public Matrix getScaleRotateMatrix() {
        return matrix;
    }

    public float getCurrentScale() {
        float[] values = new float[9];
        matrix.getValues(values);
        return (float) Math.hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y]);
    }

    /** In degrees, from -180 to 180. */
    public float getCurrentAngle() {
        float[] values = new float[9];
        matrix.getValues(values);
        return (float) Math.toDegrees(Math.atan2(values[Matrix.MSKEW_Y], values[Matrix.MSCALE_X]));
    }

    /** Maps a point from view to bitmap space, or from bitmap to view space when toView is set. */
    public PointF mapPoint(float x, float y, boolean toView) {
        Matrix map = new Matrix(matrix);
        if (!toView) {
            matrix.invert(map);
        }
        float[] point = {x, y};
        map.mapPoints(point);
        return new PointF(point[0], point[1]);
    }

    /** Maps a scale in the same two directions as mapPoint. */
    public PointF mapScale(float scaleX, float scaleY, boolean toView) {
        float factor = toView ? getCurrentScale() : 1 / getCurrentScale();
        return new PointF(scaleX * factor, scaleY * factor);
    }

    /** Turns the bitmap by the given degrees, clockwise. */
    public void rotate(float degrees) {
        Matrix turn = new Matrix();
        turn.postRotate(degrees);
        redraw(turn);
    }

    public void flipHorizontal() {
        Matrix flip = new Matrix();
        flip.postScale(-1, 1);
        redraw(flip);
    }

    public void flipVertical() {
        Matrix flip = new Matrix();
        flip.postScale(1, -1);
        redraw(flip);
    }

    private void redraw(Matrix transform) {
        Bitmap bitmap = getBitmap();
        setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), transform, true));
    }

    /** A mutable copy of the bitmap: the source that getScaleRotateMatrix maps into the view. */
    public Bitmap getZoomedImageFromSource() {
        return getBitmap().copy(Bitmap.Config.ARGB_8888, true);
    }

    public Bitmap getBitmap() {
        return ((BitmapDrawable) getDrawable()).getBitmap();
    }

    /** Fits the bitmap into the view, centred, at angle 0. */
    public void reset() {
        matrix.reset();
        Drawable drawable = getDrawable();
        if (drawable != null && getWidth() > 0 && getHeight() > 0) {
            float scale = Math.min(getWidth() / (float) drawable.getIntrinsicWidth(), getHeight() / (float) drawable.getIntrinsicHeight());
            matrix.postScale(scale, scale);
            matrix.postTranslate((getWidth() - drawable.getIntrinsicWidth() * scale) / 2, (getHeight() - drawable.getIntrinsicHeight() * scale) / 2);
        }
        setImageMatrix(matrix);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        reset();
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        reset();
    }

    /** The colour filter set from now on shows an adjustment that endAdjust keeps or drops. */
    public void beginAdjust() {
        adjusting = true;
    }

    /** keep draws the colour filter into the bitmap; either way the filter is then taken off. */
    public void endAdjust(boolean keep) {
        if (adjusting && keep) {
            Bitmap adjusted = Bitmap.createBitmap(getBitmap().getWidth(), getBitmap().getHeight(), Bitmap.Config.ARGB_8888);
            Paint paint = new Paint();
            paint.setColorFilter(getColorFilter());
            new Canvas(adjusted).drawBitmap(getBitmap(), 0, 0, paint);
            setImageBitmap(adjusted);
        }
        adjusting = false;
        setColorFilter(null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled) {
            return false;
        }
        int count = event.getPointerCount();
        float x = (event.getX(0) + event.getX(count - 1)) / 2;
        float y = (event.getY(0) + event.getY(count - 1)) / 2;
        float dx = event.getX(count - 1) - event.getX(0);
        float dy = event.getY(count - 1) - event.getY(0);
        float span = (float) Math.hypot(dx, dy);
        float angle = (float) Math.toDegrees(Math.atan2(dy, dx));
        // A move right after a finger came or went only takes the new starting point.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && count == lastCount) {
            matrix.postTranslate(x - lastX, y - lastY);
            if (count > 1 && lastSpan > 0) {
                matrix.postScale(span / lastSpan, span / lastSpan, x, y);
                matrix.postRotate(angle - lastAngle, x, y);
            }
            setImageMatrix(matrix);
            if (listener != null) {
                listener.onImageTransformed();
            }
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && listener != null) {
            listener.onImageTransformEnd();
        }
        lastCount = count;
        lastX = x;
        lastY = y;
        lastSpan = span;
        lastAngle = angle;
        return true;
    }
}
