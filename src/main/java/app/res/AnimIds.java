/*
 * Exposes animation resource ids as constants under the names their callers use.
 */
package app.res;

import com.norrotia.babyphotoeditor.R;

/**
 * Animation resource ids, under the names their callers use.
 */
public final class AnimIds {
    private AnimIds() { }

    public static final int back_enter = R.anim.back_enter;
    public static final int back_exit = R.anim.back_exit;
}
