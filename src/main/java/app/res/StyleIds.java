/*
 * Gives two dialog style resource ids plain static names, each a copy of its R.style id.
 */
package app.res;

import com.norrotia.babyphotoeditor.R;

/**
 * Style resource ids, under the names their callers use.
 */
public final class StyleIds {
    private StyleIds() { }

    public static final int agreementDialog = R.style.agreementDialog;
    public static final int exitDialog = R.style.exitDialog;
}
