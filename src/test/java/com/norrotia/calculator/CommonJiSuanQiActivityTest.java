/*
 * Tests the calculator activity, whose "KEY" extra picks the calculator: 普通 gives the standard
 * one, 科学 the scientific one, and no extra gives none. press finds buttons inside the container by
 * their exact text, clicks them in order and returns the display text. Tests check the title,
 * operator precedence, error display, backspace, functions, powers and recreation.
 */
package com.norrotia.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.res.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class CommonJiSuanQiActivityTest {

    private static Activity start(String key) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonJiSuanQiActivity.class);
        // A null key starts the activity with no "KEY" extra at all, not with an empty one.
        return Robolectric.buildActivity(CommonJiSuanQiActivity.class, key == null ? intent : intent.putExtra("KEY", key)).setup().get();
    }

    /** Presses the calculator's buttons by their text and returns what the display shows then. */
    private static String press(Activity activity, String... keys) {
        for (String key : keys) {
            ArrayList<View> found = new ArrayList<>();
            // findViewsWithText matches any view whose text contains the key, ignoring case, so
            // "C" could also match "cos". The filter keeps only a Button whose text is exactly the
            // key.
            activity.findViewById(ViewIds.container).findViewsWithText(found, key, View.FIND_VIEWS_WITH_TEXT);
            // If no button matches, get() throws NoSuchElementException and the test fails at that
            // key.
            found.stream().filter(v -> v instanceof Button && ((Button) v).getText().toString().equals(key))
                    .findFirst().get().performClick();
        }
        return ((TextView) activity.findViewById(ViewIds.calculatorDisplay)).getText().toString();
    }

    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(ViewIds.titleText)).getText().toString();
    }

    @Test
    public void standardKeyCalculatesWithPrecedenceAndShowsErrorForDivisionByZero() {
        Activity activity = start("普通");
        assertEquals("普通计算器", title(activity));
        // × binds tighter than +, so 2+3×4 gives 14, not 20.
        assertEquals("2+3×4", press(activity, "2", "+", "3", "×", "4"));
        assertEquals("14", press(activity, "="));
        assertEquals("错误", press(activity, "C", "7", "÷", "0", "="));
        // After 错误, the digits start a new entry, and ⌫ removes one character: "12" becomes "1".
        assertEquals("1", press(activity, "1", "2", "⌫"));
        activity.findViewById(ViewIds.backButton).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void scientificKeyAddsFunctionsAndPowers() {
        Activity activity = start("科学");
        assertEquals("科学计算器", title(activity));
        // sin takes degrees here: sin(30) = 0.5.
        assertEquals("0.5", press(activity, "sin", "(", "3", "0", ")", "="));
        // xʸ raises 2 to 10, giving 1024.
        assertEquals("1024", press(activity, "C", "2", "xʸ", "1", "0", "="));
        // A single ⌫ undoes the whole ln press and brings back 1024.
        assertEquals("1024", press(activity, "ln", "⌫"));
    }

    @Test
    public void recreatedKeepsOneCalculator() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonJiSuanQiActivity.class).putExtra("KEY", "普通");
        // recreate destroys and rebuilds the activity. A child count of 1 shows the calculator is
        // not added a second time.
        Activity activity = Robolectric.buildActivity(CommonJiSuanQiActivity.class, intent).setup().recreate().get();
        assertEquals(1, ((ViewGroup) activity.findViewById(ViewIds.container)).getChildCount());
        assertEquals("9", press(activity, "9"));
    }

    @Test
    public void missingKeyLeavesTheContainerEmpty() {
        Activity activity = start(null);
        assertEquals(0, ((ViewGroup) activity.findViewById(ViewIds.container)).getChildCount());
        // With no key, the title is left empty as well.
        assertEquals("", title(activity));
    }
}
