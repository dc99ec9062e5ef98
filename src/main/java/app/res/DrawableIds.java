package app.res;

import com.norrotia.babyphotoeditor.R;

/**
 * Drawable resource ids, under the names their callers use.
 */
public final class DrawableIds {
    private DrawableIds() { }

}
