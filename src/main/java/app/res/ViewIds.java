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
    public static final int mainLayout = R.id.mainLayout;
    public static final int pickPhoto = R.id.pickPhoto;
    public static final int savedPhotos = R.id.savedPhotos;
    public static final int settings = R.id.settings;
    public static final int superTrick = R.id.superTrick;
    public static final int converter = R.id.converter;
    public static final int bmi = R.id.bmi;
    public static final int cheJian = R.id.cheJian;
    public static final int commonCalculator = R.id.commonCalculator;
    public static final int scienceCalculator = R.id.scienceCalculator;
    public static final int exitCancel = R.id.exitCancel;
    public static final int exitConfirm = R.id.exitConfirm;
    public static final int agree = R.id.agree;
    public static final int refuse = R.id.refuse;
    public static final int privacyPolicy = R.id.privacyPolicy;
    public static final int userAgreement = R.id.userAgreement;
    public static final int title = R.id.title;
    public static final int webView = R.id.webView;
    public static final int back = R.id.back;
    public static final int settings_container = R.id.settings_container;
    public static final int privacy = R.id.privacy;
    public static final int about = R.id.about;
    public static final int settingSwitch = R.id.settingSwitch;
    public static final int aboutText = R.id.aboutText;
    public static final int genderGroup = R.id.genderGroup;
    public static final int man = R.id.man;
    public static final int woman = R.id.woman;
    public static final int heightInput = R.id.heightInput;
    public static final int weightInput = R.id.weightInput;
    public static final int calculateButton = R.id.calculateButton;
    public static final int bmiText = R.id.bmiText;
    public static final int bodyTypeText = R.id.bodyTypeText;
    public static final int levelText = R.id.levelText;
    public static final int idealWeightText = R.id.idealWeightText;
}
