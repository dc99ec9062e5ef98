/*
 * Robolectric tests for the chemistry screens. The menu's button starts the compound screen. Each
 * compound screen, and the screens without a button, log a "PDFView" message naming the PDF they
 * loaded. The home item finishes a screen. Logs are cleared before the screens under test are set
 * up, so the checks see only messages logged after that point.
 */
package com.norrotia.babyphotoeditor.chemistry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MenuItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLog;

import app.res.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class SuperTrickTest {

    @Test
    public void buttonOpensCompoundScreenWhichLoadsItsPdfAndUpCloses() {
        SuperTrick menu = Robolectric.setupActivity(SuperTrick.class);
        menu.findViewById(ViewIds.button_acetamide).performClick();
        Intent started = shadowOf(menu).getNextStartedActivity();
        assertEquals(Acetamide.class.getName(), started.getComponent().getClassName());

        // Clearing here drops whatever the menu's own setup logged, so the match below can only
        // come from the Acetamide screen.
        ShadowLog.clear();
        // The started intent is passed on, so the screen receives the same extras the menu sent.
        Acetamide screen = Robolectric.buildActivity(Acetamide.class, started).setup().get();
        assertTrue(ShadowLog.getLogsForTag("PDFView").stream()
                .anyMatch(log -> log.msg.startsWith("loaded acetamide.pdf (")));

        // A menu item with android.R.id.home stands for the up arrow; the screen must handle it
        // (return true) and finish.
        MenuItem up = new RoboMenuItem(android.R.id.home);
        assertTrue(screen.onOptionsItemSelected(up));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void screensWithoutButtonLoadTheirOwnPdf() {
        // Both screens are set up after one clear, and each check looks for its own file-name
        // prefix, so the order of the two setups does not matter.
        ShadowLog.clear();
        Robolectric.setupActivity(Haloalkane.class);
        Robolectric.setupActivity(PDFViewer.class);
        assertTrue(ShadowLog.getLogsForTag("PDFView").stream()
                .anyMatch(log -> log.msg.startsWith("loaded haloalkane.pdf (")));
        assertTrue(ShadowLog.getLogsForTag("PDFView").stream()
                .anyMatch(log -> log.msg.startsWith("loaded alkane.pdf (")));
    }
}
