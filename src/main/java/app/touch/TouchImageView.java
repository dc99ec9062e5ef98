/*
 * The photo layer. Its bitmap is shown through one matrix, and touches change that matrix through
 * a MatrixGesture. Every new bitmap, from setImageBitmap, rotate, flip or endAdjust, resets the
 * matrix to fit the view, and so does a size change. mapPoint and mapScale convert between view
 * and bitmap space with the current matrix. beginAdjust and endAdjust either bake the previewed
 * colour filter into a new bitmap or drop it.
 */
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
    /**
     * This same object is passed to setImageMatrix and returned by getScaleRotateMatrix.
     */
    private final Matrix matrix = new Matrix();
    private OnTouchImageViewListener listener;
    /**
     * Starts false, so touches pass through until setTouchEnabled(true) is called.
     */
    private boolean touchEnabled;
    private boolean adjusting;
    private final MatrixGesture gesture = new MatrixGesture();

    public TouchImageView(Context context) {
        super(context);
        // MATRIX scale type makes the view draw through the image matrix.
        setScaleType(ScaleType.MATRIX);
    }

    /** Turns the touch move, zoom and rotate on or off. */
    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    public void setOnTouchImageViewListener(OnTouchImageViewListener listener) {
        this.listener = listener;
    }

    public Matrix getScaleRotateMatrix() {
        return matrix;
    }

    public float getCurrentScale() {
        return MatrixGesture.scaleOf(matrix);
    }

    /** In degrees, from -180 to 180. */
    public float getCurrentAngle() {
        return MatrixGesture.angleOf(matrix);
    }

    /** Maps a point from view to bitmap space, or from bitmap to view space when toView is set. */
    public PointF mapPoint(float x, float y, boolean toView) {
        Matrix map = new Matrix(matrix);
        if (!toView) {
            // For view-to-bitmap mapping, the copy is overwritten with the inverse. With scale 0.5
            // and translate (0, 100), view point (50, 150) maps to bitmap point (100, 100).
            matrix.invert(map);
        }
        float[] point = {x, y};
        map.mapPoints(point);
        return new PointF(point[0], point[1]);
    }

    /** Maps a scale in the same two directions as mapPoint. */
    public PointF mapScale(float scaleX, float scaleY, boolean toView) {
        // Only the matrix's even scale is used. The angle and move do not affect a scale.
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
        // createBitmap with a transform returns a new bitmap sized to the transformed bounds, so
        // 90° swaps the width and height. setImageBitmap then refits it, which drops any zoom or
        // move.
        setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), transform, true));
    }

    /** A mutable copy of the bitmap: the source that getScaleRotateMatrix maps into the view. */
    public Bitmap getZoomedImageFromSource() {
        // The copy is mutable, so drawing on it leaves the shown bitmap unchanged.
        return getBitmap().copy(Bitmap.Config.ARGB_8888, true);
    }

    public Bitmap getBitmap() {
        // The drawable must be a BitmapDrawable, as setImageBitmap makes.
        return ((BitmapDrawable) getDrawable()).getBitmap();
    }

    /** Fits the bitmap into the view, centred, at angle 0. */
    public void reset() {
        matrix.reset();
        Drawable drawable = getDrawable();
        // Before layout the width and height are 0, so only the identity matrix is set, and
        // onSizeChanged fits the bitmap later.
        if (drawable != null && getWidth() > 0 && getHeight() > 0) {
            // For a 1080×1920 view and a 2000×1000 bitmap, scale = min(0.54, 1.92) = 0.54. That
            // gives 1080×540 on screen at offset (0, 690).
            float scale = Math.min(getWidth() / (float) drawable.getIntrinsicWidth(), getHeight() / (float) drawable.getIntrinsicHeight());
            matrix.postScale(scale, scale);
            matrix.postTranslate((getWidth() - drawable.getIntrinsicWidth() * scale) / 2, (getHeight() - drawable.getIntrinsicHeight() * scale) / 2);
        }
        setImageMatrix(matrix);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        // Every new bitmap is refitted, including those from rotate, flip and endAdjust.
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
            // Drawing through the current filter bakes the preview into a new bitmap of the same
            // size. setImageBitmap then refits that bitmap.
            Bitmap adjusted = Bitmap.createBitmap(getBitmap().getWidth(), getBitmap().getHeight(), Bitmap.Config.ARGB_8888);
            Paint paint = new Paint();
            paint.setColorFilter(getColorFilter());
            new Canvas(adjusted).drawBitmap(getBitmap(), 0, 0, paint);
            setImageBitmap(adjusted);
        }
        adjusting = false;
        // The filter is removed either way. When the adjustment was baked in, removing it stops
        // the filter from applying twice.
        setColorFilter(null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled) {
            // Returning false lets touches reach the views below while touch is off.
            return false;
        }
        // Applies only on moves that keep the same pointers. After that, the view is given the
        // matrix again so that it redraws.
        if (gesture.follow(event, matrix)) {
            setImageMatrix(matrix);
            if (listener != null) {
                listener.onImageTransformed();
            }
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && listener != null) {
            listener.onImageTransformEnd();
        }
        return true;
    }
}
