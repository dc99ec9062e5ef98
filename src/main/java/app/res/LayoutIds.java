package app.res;

import com.norrotia.babyphotoeditor.R;

/**
 * Layout resource ids, under the names their callers use.
 */
public final class LayoutIds {
    private LayoutIds() { }

    public static final int activity_acetamide = R.layout.activity_pdf;
    public static final int activity_acitic_acid = R.layout.activity_pdf;
    public static final int activity_aniline = R.layout.activity_pdf;
    public static final int activity_benzaldehyde = R.layout.activity_pdf;
    public static final int activity_benzene = R.layout.activity_pdf;
    public static final int activity_chlorobenzene = R.layout.activity_pdf;
    public static final int activity_chloroform = R.layout.activity_pdf;
    public static final int activity_ethanol = R.layout.activity_pdf;
    public static final int activity_haloalkane = R.layout.activity_pdf;
    public static final int activity_methanal = R.layout.activity_pdf;
    public static final int activity_nitrobenzene = R.layout.activity_pdf;
    public static final int activity_pdf_viewer = R.layout.activity_pdf;
    public static final int activity_phenol = R.layout.activity_pdf;
    public static final int activity_super_trick = R.layout.activity_super_trick;
    public static final int iconItem = R.layout.icon_item;
    public static final int panel = R.layout.panel;
    public static final int layoutToolbar = R.layout.layout_toolbar;
    public static final int activity_main = R.layout.activity_main;
    public static final int stickerItem = R.layout.sticker_item;
    public static final int stickerFragment = R.layout.sticker_fragment;
    public static final int tabItem = R.layout.tab_item;
    public static final int textEditorDialog = R.layout.text_editor_dialog;
}
