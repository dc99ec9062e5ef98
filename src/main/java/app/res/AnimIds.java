package app.res;

import com.norrotia.babyphotoeditor.R;

/**
 * Animation resource ids, under the names their callers use.
 */
public final class AnimIds {
    private AnimIds() { }

}
