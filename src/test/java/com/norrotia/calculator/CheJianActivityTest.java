/*
 * Tests the vehicle-inspection schedule screen. A registration date plus a button click fills the
 * list with dated steps, while a date that does not exist empties the list and shows a toast.
 * assertRow inflates one row through the list's adapter and checks its two text lines.
 */
package com.norrotia.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.res.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class CheJianActivityTest {

    @Test
    public void registrationDateListsTheScheduleAndAWrongDateNothing() {
        CheJianActivity activity = Robolectric.setupActivity(CheJianActivity.class);
        assertEquals("车检", ((TextView) activity.findViewById(ViewIds.titleText)).getText().toString());
        EditText input = activity.findViewById(ViewIds.registerDateInput);
        ListView list = activity.findViewById(ViewIds.scheduleList);

        input.setText("2020-03-15");
        activity.findViewById(ViewIds.scheduleButton).performClick();
        // A 2020-03-15 registration gives 10 entries. They run from 2022, two years on, to 2035,
        // fifteen years on, and each keeps the month and day.
        assertEquals(10, list.getCount());
        assertRow(list, 0, "2022-03-15", "免检领标");
        assertRow(list, 2, "2026-03-15", "上线检测");
        assertRow(list, 9, "2035-03-15", "上线检测");

        // Strict parsing: no 29 February in 2021.
        input.setText("2021-02-29");
        activity.findViewById(ViewIds.scheduleButton).performClick();
        // The list goes to zero here instead of keeping the previous 10 rows, so a bad date clears
        // the old schedule.
        assertEquals(0, list.getCount());
        assertEquals("日期格式错误", ShadowToast.getTextOfLatestToast());

        activity.findViewById(ViewIds.backButton).performClick();
        assertTrue(activity.isFinishing());
    }

    private static void assertRow(ListView list, int position, String date, String msg) {
        // Passing a null convertView makes the adapter build a new row. text1 and text2 are the
        // platform's ids for a two-line list item.
        View row = list.getAdapter().getView(position, null, list);
        assertEquals(date, ((TextView) row.findViewById(android.R.id.text1)).getText().toString());
        assertEquals(msg, ((TextView) row.findViewById(android.R.id.text2)).getText().toString());
    }
}
