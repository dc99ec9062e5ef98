/*
 * Exposes colour resource ids as constants under the names their callers use.
 */
package app.res;

import com.norrotia.babyphotoeditor.R;

/**
 * Colour resource ids, under the names their callers use.
 */
public final class ColorIds {
    private ColorIds() { }

    public static final int statusBar = R.color.statusBar;
    public static final int default_text_color = R.color.default_text_color;
}
