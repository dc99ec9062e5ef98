package app.res;

import com.norrotia.babyphotoeditor.R;

/**
 * View ids, under the names their callers use.
 */
public final class ViewIds {
    private ViewIds() { }

    public static final int toolbar = R.id.toolbar;
    public static final int pdf_view = R.id.pdf_view;
    public static final int button_acetamide = R.id.button_acetamide;
    public static final int button_acitic_acid = R.id.button_acitic_acid;
    public static final int button_aniline = R.id.button_aniline;
    public static final int button_benzaldehyde = R.id.button_benzaldehyde;
    public static final int button_benzene = R.id.button_benzene;
    public static final int button_chlorobenzene = R.id.button_chlorobenzene;
    public static final int button_chloroform = R.id.button_chloroform;
    public static final int button_ethanol = R.id.button_ethanol;
    public static final int button_methanal = R.id.button_methanal;
    public static final int button_nitrobenzene = R.id.button_nitrobenzene;
    public static final int button_phenol = R.id.button_phenol;
    public static final int iconView = R.id.iconView;
    public static final int labelView = R.id.labelView;
    public static final int titleView = R.id.titleView;
    public static final int actionButton = R.id.actionButton;
    public static final int firstContainer = R.id.firstContainer;
    public static final int secondContainer = R.id.secondContainer;
    public static final int secondButton = R.id.secondButton;
    public static final int thirdContainer = R.id.thirdContainer;
    public static final int backButton = R.id.backButton;
    public static final int titleText = R.id.titleText;
    public static final int photo_editor_view = R.id.edit_photo_editor_view;
    public static final int fragment_container = R.id.fragment_container;
    public static final int brightness_seekbar = R.id.brightness_seekbar;
    public static final int saturation_seekbar = R.id.saturation_seekbar;
    public static final int back_button = R.id.back_button;
    public static final int download_button = R.id.download_button;
    public static final int cancel_button = R.id.cancel_button;
    public static final int apply_button = R.id.apply_button;
    public static final int loading_layout = R.id.loading_layout;
    public static final int sticker_tabs = R.id.sticker_tabs;
    public static final int view_pager = R.id.view_pager;
    public static final int adjust_layout = R.id.adjust_layout;
    public static final int sticker_layout = R.id.sticker_layout;
    public static final int bottom_bar = R.id.bottom_bar;
    public static final int text_layout = R.id.text_layout;
    public static final int stickers_button = R.id.stickers_button;
    public static final int adjust_button = R.id.adjust_button;
    public static final int text_button = R.id.text_button;
    public static final int quick_text_button = R.id.quick_text_button;
    public static final int editor_button = R.id.editor_button;
    public static final int flip_horizontal_button = R.id.flip_horizontal_button;
    public static final int flip_vertical_button = R.id.flip_vertical_button;
    public static final int rotate_left_button = R.id.rotate_left_button;
    public static final int rotate_right_button = R.id.rotate_right_button;
    public static final int stickerImage = R.id.stickerImage;
    public static final int stickerGrid = R.id.stickerGrid;
    public static final int tabTitle = R.id.tabTitle;
    public static final int tabIcon = R.id.tabIcon;
    public static final int selectedIcon = R.id.selectedIcon;
    public static final int text_input = R.id.text_input;
    public static final int color_row = R.id.color_row;
    public static final int font_row = R.id.font_row;
    public static final int text_confirm = R.id.text_confirm;
    public static final int text_cancel = R.id.text_cancel;
}
