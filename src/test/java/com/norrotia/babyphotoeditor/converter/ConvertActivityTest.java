/*
 * Tests the unit converter: a toolbar over six tabs tied to a ViewPager, each page holding
 * EditText fields for one quantity. Typing into one field fills every other field on that page.
 * Each test selects a page through page(), types through type() and compares every field, the
 * typed one included, through assertShows. The tolerance is relative, so very large and very small
 * values are checked to the same number of significant digits.
 */
package com.norrotia.babyphotoeditor.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.res.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class ConvertActivityTest {
    /**
     * A fresh activity is built for every test by start(), so no typed value carries over between
     * tests.
     */
    private ConvertActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(ConvertActivity.class).setup().get();
    }

    /** Selects the page in the pager and returns its fields, in the order of the ids. */
    private EditText[] page(int index, int... ids) {
        ((ViewPager) activity.findViewById(ViewIds.view_pager)).setCurrentItem(index, false);
        // Running the pending main-thread work lets the newly selected page be laid out before its
        // fields are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        EditText[] fields = new EditText[ids.length];
        for (int i = 0; i < ids.length; i++) fields[i] = activity.findViewById(ids[i]);
        return fields;
    }

    private static void type(EditText field, String text) {
        // The field gets focus before its text is set, as it would when a user types into it.
        field.requestFocus();
        field.setText(text);
    }

    /** Every field shows its expected number (the typed one included), to within rounded factors. */
    private static void assertShows(EditText[] fields, double... expected) {
        for (int i = 0; i < fields.length; i++) {
            // The allowed error is 1e-4 of the expected value; for example 14.6959 psi may differ
            // by about 0.00147. No expected value here is zero, which would demand an exact match.
            assertEquals(expected[i], Double.parseDouble(fields[i].getText().toString()), Math.abs(expected[i]) * 1e-4);
        }
    }

    @Test
    public void titledToolbarOverSixTabsAndUpArrowCloses() {
        Toolbar toolbar = activity.findViewById(ViewIds.toolbar);
        assertEquals("转换器", toolbar.getTitle());
        TabLayout tabs = activity.findViewById(ViewIds.tabs);
        String[] titles = {"面积", "压力", "速度", "温度", "时间", "体积"};
        assertEquals(titles.length, tabs.getTabCount());
        for (int i = 0; i < titles.length; i++) assertEquals(titles[i], tabs.getTabAt(i).getText());
        // Selecting tab 3 must also move the pager to page 3, which shows that the tabs and the
        // pager are linked.
        tabs.getTabAt(3).select();
        assertEquals(3, ((ViewPager) activity.findViewById(ViewIds.view_pager)).getCurrentItem());

        // The up arrow is taken to be the toolbar's ImageButton child. If there is none, up stays
        // null and the click below fails the test.
        View up = null;
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) up = toolbar.getChildAt(i);
        }
        up.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shapePageConvertsArea() {
        EditText[] f = page(0, ViewIds.squareMeterInput, ViewIds.squareKilometerInput, ViewIds.hectareInput,
                ViewIds.acreInput, ViewIds.squareFootInput);
        // One acre is 4046.8564224 m², which is 0.0040468564224 km², 0.40468564224 ha and 43560
        // ft².
        type(f[3], "1");
        assertShows(f, 4046.8564224, 0.0040468564224, 0.40468564224, 1, 43560);
    }

    @Test
    public void pressurePageConvertsPressure() {
        EditText[] f = page(1, ViewIds.atmInput, ViewIds.barInput, ViewIds.pascalInput, ViewIds.psiInput, ViewIds.mmHgInput);
        type(f[0], "1");
        // One atmosphere is 101325 Pa, 1.01325 bar, about 14.6959 psi and 760 mmHg.
        assertShows(f, 1, 1.01325, 101325, 14.6959, 760);
    }

    @Test
    public void speedPageConvertsSpeed() {
        EditText[] f = page(2, ViewIds.mphInput, ViewIds.ftPerSecInput, ViewIds.metersPerSecInput,
                ViewIds.kmPerHourInput, ViewIds.knotsInput);
        // 10 m/s is 36 km/h, about 22.3694 mph, 32.8084 ft/s and 19.4384 knots.
        type(f[2], "10");
        assertShows(f, 22.3694, 32.8084, 10, 36, 19.4384);
    }

    @Test
    public void temperaturePageConvertsTemperature() {
        EditText[] f = page(3, ViewIds.celsiusInput, ViewIds.fahrenheitInput, ViewIds.kelvinInput);
        // 100 °C is 212 °F and 373.15 K.
        type(f[0], "100");
        assertShows(f, 100, 212, 373.15);
    }

    @Test
    public void unitsPageConvertsTime() {
        EditText[] f = page(4, ViewIds.nanosecondsInput, ViewIds.microsecondsInput, ViewIds.millisecondsInput,
                ViewIds.secondsInput, ViewIds.minutesInput, ViewIds.hoursInput, ViewIds.daysInput, ViewIds.weeksInput,
                ViewIds.monthsInput, ViewIds.yearsInput, ViewIds.decadesInput, ViewIds.centuriesInput);
        // 365 days is expected to give exactly 1 year and 12 months. So the page counts a year as
        // 365 days and a month as a twelfth of it. Weeks come to 365 / 7 = 52.142857.
        type(f[6], "365");
        assertShows(f, 3.1536e16, 3.1536e13, 3.1536e10, 3.1536e7, 525600, 8760, 365, 52.142857, 12, 1, 0.1, 0.01);
    }

    @Test
    public void moreUnitsPageConvertsVolume() {
        EditText[] f = page(5, ViewIds.usGallonInput, ViewIds.usQuartInput, ViewIds.usPintInput, ViewIds.usCupInput,
                ViewIds.usFluidOunceInput, ViewIds.usTablespoonInput, ViewIds.usTeaspoonInput, ViewIds.literInput,
                ViewIds.milliliterInput, ViewIds.imperialGallonInput, ViewIds.imperialQuartInput,
                ViewIds.imperialPintInput, ViewIds.imperialFluidOunceInput, ViewIds.imperialTablespoonInput,
                ViewIds.imperialTeaspoonInput);
        // 4.54609 L is one imperial gallon, so the imperial fields show 1, 4, 8 and 160, and the
        // US gallon field shows about 1.20095.
        type(f[7], "4.54609");
        assertShows(f, 1.20095, 4.80380, 9.60760, 19.2152, 153.722, 307.443, 922.330, 4.54609, 4546.09, 1, 4, 8,
                160, 256, 768);
    }

    @Test
    public void aNumberWithSpacesAroundConvertsOnEveryPage() {
        int[][] pages = {{ViewIds.acreInput, ViewIds.squareFootInput}, {ViewIds.atmInput, ViewIds.pascalInput},
                {ViewIds.metersPerSecInput, ViewIds.kmPerHourInput}, {ViewIds.celsiusInput, ViewIds.fahrenheitInput},
                {ViewIds.daysInput, ViewIds.hoursInput}, {ViewIds.imperialGallonInput, ViewIds.imperialPintInput}};
        // The expected second field after typing 1 on each page: 1 acre = 43560 ft², 1 atm =
        // 101325 Pa, 1 m/s = 3.6 km/h, 1 °C = 33.8 °F, 1 day = 24 h, 1 imperial gallon = 8 pints.
        double[] second = {43560, 101325, 3.6, 33.8, 24, 8};
        for (int i = 0; i < pages.length; i++) {
            EditText[] f = page(i, pages[i]);
            // The spaces around the number must not stop the conversion on any page.
            type(f[0], " 1 ");
            assertEquals(second[i], Double.parseDouble(f[1].getText().toString()), second[i] * 1e-4);
        }
    }

    @Test
    public void emptyOrNonNumericInputClearsTheOthersAndTrailingPointLeavesThem() {
        EditText[] f = page(3, ViewIds.celsiusInput, ViewIds.fahrenheitInput, ViewIds.kelvinInput);
        type(f[0], "100");
        // A trailing decimal point must leave the other fields as they were for 100, so that
        // typing can go on.
        type(f[0], "100.");
        assertShows(f, 100, 212, 373.15);
        type(f[0], "abc");
        // Joining both texts gives an empty string only if both fields were cleared.
        assertEquals("", f[1].getText().toString() + f[2].getText());
        type(f[0], "100");
        type(f[0], "");
        assertEquals("", f[1].getText().toString() + f[2].getText());
    }
}
