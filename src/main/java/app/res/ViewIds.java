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
    public static final int tabs = R.id.tabs;
    public static final int view_pager = R.id.view_pager;
    public static final int squareMeterInput = R.id.squareMeterInput;
    public static final int squareKilometerInput = R.id.squareKilometerInput;
    public static final int hectareInput = R.id.hectareInput;
    public static final int acreInput = R.id.acreInput;
    public static final int squareFootInput = R.id.squareFootInput;
    public static final int atmInput = R.id.atmInput;
    public static final int barInput = R.id.barInput;
    public static final int pascalInput = R.id.pascalInput;
    public static final int psiInput = R.id.psiInput;
    public static final int mmHgInput = R.id.mmHgInput;
    public static final int mphInput = R.id.mphInput;
    public static final int ftPerSecInput = R.id.ftPerSecInput;
    public static final int metersPerSecInput = R.id.metersPerSecInput;
    public static final int kmPerHourInput = R.id.kmPerHourInput;
    public static final int knotsInput = R.id.knotsInput;
    public static final int celsiusInput = R.id.celsiusInput;
    public static final int fahrenheitInput = R.id.fahrenheitInput;
    public static final int kelvinInput = R.id.kelvinInput;
    public static final int nanosecondsInput = R.id.nanosecondsInput;
    public static final int microsecondsInput = R.id.microsecondsInput;
    public static final int millisecondsInput = R.id.millisecondsInput;
    public static final int secondsInput = R.id.secondsInput;
    public static final int minutesInput = R.id.minutesInput;
    public static final int hoursInput = R.id.hoursInput;
    public static final int daysInput = R.id.daysInput;
    public static final int weeksInput = R.id.weeksInput;
    public static final int monthsInput = R.id.monthsInput;
    public static final int yearsInput = R.id.yearsInput;
    public static final int decadesInput = R.id.decadesInput;
    public static final int centuriesInput = R.id.centuriesInput;
    public static final int usGallonInput = R.id.usGallonInput;
    public static final int usQuartInput = R.id.usQuartInput;
    public static final int usPintInput = R.id.usPintInput;
    public static final int usCupInput = R.id.usCupInput;
    public static final int usFluidOunceInput = R.id.usFluidOunceInput;
    public static final int usTablespoonInput = R.id.usTablespoonInput;
    public static final int usTeaspoonInput = R.id.usTeaspoonInput;
    public static final int literInput = R.id.literInput;
    public static final int milliliterInput = R.id.milliliterInput;
    public static final int imperialGallonInput = R.id.imperialGallonInput;
    public static final int imperialQuartInput = R.id.imperialQuartInput;
    public static final int imperialPintInput = R.id.imperialPintInput;
    public static final int imperialFluidOunceInput = R.id.imperialFluidOunceInput;
    public static final int imperialTablespoonInput = R.id.imperialTablespoonInput;
    public static final int imperialTeaspoonInput = R.id.imperialTeaspoonInput;
}
