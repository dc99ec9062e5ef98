/*
 * Base of every sticker: subclasses supply the drawable, and the shared matrix maps drawable
 * coordinates into StickersView coordinates. The scale and angle are read back from that matrix.
 */
package app.sticker;

import android.graphics.Matrix;
import android.graphics.drawable.Drawable;

import app.touch.MatrixGesture;

/**
 * One sticker of a StickersView: its drawable, placed in the view by its matrix (a move, one even
 * scale and an angle).
 */
public abstract class Sticker {
    /**
     * Returned to callers as this same object, so their changes move the sticker.
     */
    private final Matrix matrix = new Matrix();

    public abstract Drawable getDrawable();

    public Matrix getMatrix() {
        return matrix;
    }

    public float getCurrentScale() {
        return MatrixGesture.scaleOf(matrix);
    }

    /** In degrees, from -180 to 180. */
    public float getCurrentAngle() {
        return MatrixGesture.angleOf(matrix);
    }
}
