/*
 * A Sticker whose drawable is fixed in the constructor and returned unchanged.
 */
package app.sticker;

import android.graphics.drawable.Drawable;

/**
 * A sticker that shows a given drawable, such as a picked sticker image.
 */
public class DrawableSticker extends Sticker {
    private final Drawable drawable;

    public DrawableSticker(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }
}
