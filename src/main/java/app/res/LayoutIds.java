/*
 * Maps layout resource ids to the names their callers use. Several names share one resource, and
 * some names differ in form from their resource; shapeFragment, for example, points to
 * fragment_shape.
 */
package app.res;

import com.norrotia.babyphotoeditor.R;

/**
 * Layout resource ids, under the names their callers use.
 */
public final class LayoutIds {
    private LayoutIds() { }

    /**
     * This name and the next eleven, through activity_phenol, all hold the same id as
     * R.layout.activity_pdf, so comparing an id against them cannot tell these screens apart.
     */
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
    /**
     * Unlike the names above, this one has its own layout.
     */
    public static final int activity_super_trick = R.layout.activity_super_trick;
    public static final int iconItem = R.layout.icon_item;
    public static final int panel = R.layout.panel;
    public static final int layoutToolbar = R.layout.layout_toolbar;
    public static final int activityToolsMain = R.layout.activity_tools_main;
    public static final int activityHome = R.layout.activity_home;
    /**
     * Names such as activityXieYi and activityCheJian are used as they stand and point to layouts
     * of the matching snake-case name.
     */
    public static final int activityXieYi = R.layout.activity_xie_yi;
    public static final int dialogAgreement = R.layout.dialog_agreement;
    public static final int dialogExit = R.layout.dialog_exit;
    public static final int fragmentSettings = R.layout.fragment_settings;
    public static final int activitySett = R.layout.activity_sett;
    public static final int activityPolicyTools = R.layout.activity_policy_tools;
    public static final int activityAboutTool = R.layout.activity_about_tool;
    public static final int activityBmi = R.layout.activity_bmi;
    public static final int activityBmiDetail = R.layout.activity_bmi_detail;
    public static final int activity_convert = R.layout.activity_convert;
    /**
     * From here the field names put the word fragment last or leave it out, while the resource
     * names begin with fragment.
     */
    public static final int shapeFragment = R.layout.fragment_shape;
    public static final int pressureFragment = R.layout.fragment_pressure;
    public static final int speedFragment = R.layout.fragment_speed;
    public static final int temperatureFragment = R.layout.fragment_temperature;
    public static final int fragmentTimeConverter = R.layout.fragment_time_converter;
    /**
     * Points to fragment_volume_converter even though the name does not mention fragment.
     */
    public static final int volumeConverter = R.layout.fragment_volume_converter;
    public static final int activity_wallpaper_view_saved = R.layout.activity_wallpaper_view_saved;
    public static final int activity_wallpaper_saved_list = R.layout.activity_wallpaper_saved_list;
    public static final int item_saved_image = R.layout.item_saved_image;
    public static final int activityCheJian = R.layout.activity_che_jian;
    public static final int activityCommonCalculator = R.layout.activity_common_calculator;
    public static final int fragmentStandardCalculator = R.layout.fragment_standard_calculator;
    public static final int fragmentScientificCalculator = R.layout.fragment_scientific_calculator;
    public static final int activity_main = R.layout.activity_main;
    /**
     * The sticker item and grid layouts that EditorFragment inflates for its frame grid.
     */
    public static final int stickerItem = R.layout.sticker_item;
    public static final int stickerFragment = R.layout.sticker_fragment;
    public static final int tabItem = R.layout.tab_item;
    public static final int textEditorDialog = R.layout.text_editor_dialog;
}
