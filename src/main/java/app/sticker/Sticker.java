package app.sticker;

import android.graphics.Matrix;
import android.graphics.drawable.Drawable;

/**
 * One sticker of a StickersView: its drawable, placed in the view by its matrix (a move, one even
 * scale and an angle).
 */
public abstract class Sticker {
    private final Matrix matrix = new Matrix();

    public abstract Drawable getDrawable();

    public Matrix getMatrix() {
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
}
