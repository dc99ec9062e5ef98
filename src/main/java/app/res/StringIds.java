/*
 * Gives the app's string resource ids plain static names in app.res, so callers can use StringIds
 * in place of the generated R class. Each field copies one R.string id and holds no logic.
 */
package app.res;

import com.norrotia.babyphotoeditor.R;

/**
 * String resource ids, under the names their callers use.
 */
public final class StringIds {
    /**
     * The private constructor keeps this constants-only class from being instantiated.
     */
    private StringIds() { }

    /**
     * Each field is the same int as its R.string id, so passing it to a Context or Resources
     * string lookup gives that text. Renaming or removing a string resource fails compilation at
     * this class.
     */
    public static final int title_shape = R.string.title_shape;
    public static final int title_pressure = R.string.title_pressure;
    public static final int title_speed = R.string.title_speed;
    public static final int title_temperature = R.string.title_temperature;
    public static final int title_units = R.string.title_units;
    public static final int title_more_units = R.string.title_more_units;
    public static final int image_deleted = R.string.image_deleted;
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
