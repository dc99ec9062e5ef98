package app.res;

import com.norrotia.babyphotoeditor.R;

/**
 * Style resource ids, under the names their callers use.
 */
public final class StyleIds {
    private StyleIds() { }

}
