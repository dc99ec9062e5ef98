package app.res;

import com.norrotia.babyphotoeditor.R;

/**
 * String resource ids, under the names their callers use.
 */
public final class StringIds {
    private StringIds() { }

    public static final int edit_applied = R.string.edit_applied;
    public static final int exit_message = R.string.exit_message;
    public static final int save = R.string.save;
    public static final int exit = R.string.exit;
    public static final int sticker_category_one = R.string.sticker_category_one;
    public static final int sticker_category_two = R.string.sticker_category_two;
    public static final int sticker_category_three = R.string.sticker_category_three;
    public static final int sticker_category_four = R.string.sticker_category_four;
    public static final int sticker_category_five = R.string.sticker_category_five;
    public static final int sticker_category_six = R.string.sticker_category_six;
}
