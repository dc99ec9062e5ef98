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
    public static final int registerDateInput = R.id.registerDateInput;
    public static final int scheduleButton = R.id.scheduleButton;
    public static final int scheduleList = R.id.scheduleList;
    public static final int container = R.id.container;
    public static final int calculatorDisplay = R.id.calculatorDisplay;
}
