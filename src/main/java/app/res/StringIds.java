package app.res;

import com.norrotia.babyphotoeditor.R;

/**
 * String resource ids, under the names their callers use.
 */
public final class StringIds {
    private StringIds() { }

    public static final int image_deleted = R.string.image_deleted;
}
