/*
 * Exposes drawable resource ids as constants under the names their callers use.
 */
package app.res;

import com.norrotia.babyphotoeditor.R;

/**
 * Drawable resource ids, under the names their callers use.
 */
public final class DrawableIds {
    private DrawableIds() { }

    /**
     * Six sticker category drawables, numbered one to six; each name points to the resource with
     * the same name.
     */
    public static final int sticker_category_one = R.drawable.sticker_category_one;
    public static final int sticker_category_two = R.drawable.sticker_category_two;
    public static final int sticker_category_three = R.drawable.sticker_category_three;
    public static final int sticker_category_four = R.drawable.sticker_category_four;
    public static final int sticker_category_five = R.drawable.sticker_category_five;
    public static final int sticker_category_six = R.drawable.sticker_category_six;
}
