/*
 * Shows a frame bitmap stretched over the whole view and converts view coordinates into that
 * bitmap's pixel coordinates. FIT_XY scaling makes the conversion a separate linear scale on each
 * axis. mapPoint and mapScale both read the bitmap size and the view size, so they need a bitmap
 * set and a completed layout.
 */
package app.frame;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

/**
 * The frame layer on top of the photo and stickers. The frame image is stretched over the whole
 * view, so view and frame-image space differ only by a scale in each direction.
 */
public class FrameImageView extends ImageView {

    public FrameImageView(Context context) {
        super(context);
        // FIT_XY stretches each axis independently, which is what lets the map methods scale each
        // axis on its own.
        setScaleType(ScaleType.FIT_XY);
    }

    public Bitmap getBitmap() {
        // Throws NullPointerException when no drawable is set and ClassCastException for a
        // drawable that is not a BitmapDrawable; call isImageEmpty first.
        return ((BitmapDrawable) getDrawable()).getBitmap();
    }

    public boolean isImageEmpty() {
        return getDrawable() == null;
    }

    public float getImageWidth() {
        return getBitmap().getWidth();
    }

    public float getImageHeight() {
        return getBitmap().getHeight();
    }

    /** Maps a point from view to frame-image space. */
    public PointF mapPoint(float x, float y) {
        // A 500×1000 view over a 1000×2000 bitmap maps (100, 50) to (200, 100). Before layout,
        // getWidth() is 0 and the float division gives Infinity or NaN.
        return new PointF(x * getImageWidth() / getWidth(), y * getImageHeight() / getHeight());
    }

    /** Maps a scale from view to frame-image space, in each direction. */
    public PointF mapScale(float scale) {
        // With the same sizes, a scale of 1.5 becomes (3, 3); x and y differ whenever the aspect
        // ratios differ.
        return new PointF(scale * getImageWidth() / getWidth(), scale * getImageHeight() / getHeight());
    }
}
