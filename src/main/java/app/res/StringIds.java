package app.res;

import com.norrotia.babyphotoeditor.R;

/**
 * String resource ids, under the names their callers use.
 */
public final class StringIds {
    private StringIds() { }

    public static final int title_shape = R.string.title_shape;
    public static final int title_pressure = R.string.title_pressure;
    public static final int title_speed = R.string.title_speed;
    public static final int title_temperature = R.string.title_temperature;
    public static final int title_units = R.string.title_units;
    public static final int title_more_units = R.string.title_more_units;
    public static final int image_deleted = R.string.image_deleted;
}
