/*
 * Robolectric tests for the settings screen: the switch that saves a flag, the two policy rows and
 * the about row that open pages, and the back buttons that close them. clickRow clicks a row and
 * hands back the intent that the click started. Tests then pass that intent to buildActivity, so
 * the opened page gets the row's extras. The "isSetting" flag lives in the AppPreferences
 * singleton, so its value carries from one activity instance to the next within a test.
 */
package com.norrotia.babyphotoeditor.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.norrotia.babyphotoeditor.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.res.ViewIds;
import app.ui.SettingsFragment;

@RunWith(RobolectricTestRunner.class)
public class SettActivityTest {

    /**
     * getNextStartedActivity takes the intent off the shadow's queue of started activities, so
     * each call returns the one started by this click, or null if the click started nothing.
     */
    private static Intent clickRow(Activity settings, int rowId) {
        settings.findViewById(rowId).performClick();
        return shadowOf(settings).getNextStartedActivity();
    }

    @Test
    public void switchStoresEachToggleAndStartsFromStoredValue() {
        SettActivity settings = Robolectric.setupActivity(SettActivity.class);
        CompoundButton settingSwitch = settings.findViewById(ViewIds.settingSwitch);
        // Before any toggle the switch is off and no toast has been shown yet, so the later toast
        // check can only match this click.
        assertFalse(settingSwitch.isChecked());
        assertNull(ShadowToast.getTextOfLatestToast());

        settingSwitch.performClick();
        assertTrue(AppPreferences.Companion.getInstance().getFlag("isSetting"));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        // A second, fresh activity has to show the switch checked. That proves the start state is
        // read from the stored flag and not kept by the first instance.
        CompoundButton again = Robolectric.setupActivity(SettActivity.class)
                .findViewById(ViewIds.settingSwitch);
        assertTrue(again.isChecked());
        again.performClick();
        assertFalse(AppPreferences.Companion.getInstance().getFlag("isSetting"));
    }

    @Test
    public void policyRowsOpenPageLoadingTheirUrlAndBackCloses() {
        SettActivity settings = Robolectric.setupActivity(SettActivity.class);
        // rows, titles and urls are parallel arrays: index i pairs a row with the title and URL
        // its page must show.
        int[] rows = {ViewIds.userAgreement, ViewIds.privacy};
        String[] titles = {"用户协议", "隐私政策"};
        String[] urls = {SettingsFragment.getUserUrl(), SettingsFragment.getPrivacyUrl()};
        for (int i = 0; i < rows.length; i++) {
            Intent started = clickRow(settings, rows[i]);
            assertEquals(PolicyToolsActivity.class.getName(), started.getComponent().getClassName());
            // Building the page from the started intent lets the page read whatever the settings
            // row put into it, here the title and the URL to load.
            PolicyToolsActivity page = Robolectric.buildActivity(PolicyToolsActivity.class, started)
                    .setup().get();
            assertEquals(titles[i], page.getBinding().titleText.getText().toString());
            WebView webView = page.findViewById(ViewIds.webView);
            // The shadow records the last URL loaded into the WebView, which must equal the URL
            // that SettingsFragment gives for this row.
            assertEquals(urls[i], shadowOf(webView).getLastLoadedUrl());
            page.getBinding().backButton.performClick();
            assertTrue(page.isFinishing());
        }
    }

    @Test
    public void aboutRowOpensNameAndVersionAndBackButtonsClose() {
        SettActivity settings = Robolectric.setupActivity(SettActivity.class);
        Intent started = clickRow(settings, ViewIds.about);
        assertEquals(AboutToolActivity.class.getName(), started.getComponent().getClassName());
        AboutToolActivity about = Robolectric.buildActivity(AboutToolActivity.class, started)
                .setup().get();
        assertEquals("Baby Photo Editor\n版本 1.0",
                ((TextView) about.findViewById(ViewIds.aboutText)).getText().toString());
        about.findViewById(ViewIds.backButton).performClick();
        assertTrue(about.isFinishing());

        // The settings screen's own back row must close it too, after the about page has already
        // closed.
        settings.findViewById(ViewIds.back).performClick();
        assertTrue(settings.isFinishing());
    }
}
