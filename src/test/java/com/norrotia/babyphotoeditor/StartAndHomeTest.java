/*
 * Drives the app's start and home screens under Robolectric. The first launch shows the agreement
 * dialog; agreeing stores a flag and starts home after a delay, refusing calls System.exit, and
 * the policy link opens a web page. The home screen's buttons, photo picker and exit dialog start
 * or finish the screens they should. Started activities are read from the shadow's queue, so each
 * check sees the intent fired by the click just before it.
 */
package com.norrotia.babyphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;

import com.norrotia.babyphotoeditor.chemistry.SuperTrick;
import com.norrotia.babyphotoeditor.converter.ConvertActivity;
import com.norrotia.babyphotoeditor.piupiuapps.photobaby.MainActivity;
import com.norrotia.babyphotoeditor.saved.ui.WallpaperSavedListActivity;
import com.norrotia.babyphotoeditor.setting.SettActivity;
import com.norrotia.calculator.BMIActivity;
import com.norrotia.calculator.CheJianActivity;
import com.norrotia.calculator.CommonJiSuanQiActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.res.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class StartAndHomeTest {

    /** Starts the launcher the way the phone does: through its MAIN/LAUNCHER intent. */
    private static Activity launchTools() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails early if the manifest's launcher is not ToolsMainActivity.
        assertEquals(ToolsMainActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(ToolsMainActivity.class, launcher).setup().get();
    }

    private static String nextStarted(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Null when the activity has started nothing since the last read, which the delay check
        // relies on.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void firstStartAsksAgreementThenAgreeGoesHomeAndSecondStartGoesStraightHome() {
        Activity first = launchTools();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AgreementDialog && dialog.isShowing());

        dialog.findViewById(ViewIds.agree).performClick();
        // Agreeing writes isAgree as true through AppPreferences, which App set up when the test
        // application started.
        assertTrue(AppPreferences.Companion.getInstance().getFlag("isAgree"));
        assertNull(nextStarted(first));
        // Home is started only after the main looper has run one second of delayed tasks.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertEquals(HomeAppMainActivity.class.getName(), nextStarted(first));
        assertTrue(first.isFinishing());

        // The stored flag holds within this test, so the second launch skips the dialog.
        Activity second = launchTools();
        assertEquals(HomeAppMainActivity.class.getName(), nextStarted(second));
        assertTrue(second.isFinishing());
    }

    @Test
    public void refuseEndsTheApp() {
        launchTools();
        SecurityManager previous = System.getSecurityManager();
        // checkExit turns System.exit into a SecurityException carrying the status, so the test
        // process keeps running. The empty checkPermission lets every other check pass, including
        // setting the manager back.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(java.security.Permission perm) {
            }
        });
        try {
            ShadowDialog.getLatestDialog().findViewById(ViewIds.refuse).performClick();
            fail("refuse did not end the app");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // Restored in finally, so later tests do not run under the exit-blocking manager.
            System.setSecurityManager(previous);
        }
    }

    @Test
    public void agreementLinkOpensItsPage() {
        Activity tools = launchTools();
        ShadowDialog.getLatestDialog().findViewById(ViewIds.privacyPolicy).performClick();
        Intent page = shadowOf(tools).getNextStartedActivity();
        assertEquals(XieYiActivity.class.getName(), page.getComponent().getClassName());

        XieYiActivity xieYi = Robolectric.buildActivity(XieYiActivity.class, page).setup().get();
        WebView webView = xieYi.findViewById(ViewIds.webView);
        // The page must load the same URL the settings screen exposes as the privacy policy.
        assertEquals(app.ui.SettingsFragment.getPrivacyUrl(), shadowOf(webView).getLastLoadedUrl());
        xieYi.findViewById(ViewIds.back).performClick();
        assertTrue(xieYi.isFinishing());
    }

    @Test
    public void homeButtonsStartTheirScreens() {
        HomeAppMainActivity home = Robolectric.setupActivity(HomeAppMainActivity.class);
        // Each row pairs a home button id with the activity its click must start.
        Object[][] buttons = {
                {ViewIds.settings, SettActivity.class}, {ViewIds.superTrick, SuperTrick.class},
                {ViewIds.converter, ConvertActivity.class}, {ViewIds.bmi, BMIActivity.class},
                {ViewIds.cheJian, CheJianActivity.class}, {ViewIds.savedPhotos, WallpaperSavedListActivity.class},
                {ViewIds.commonCalculator, CommonJiSuanQiActivity.class},
                {ViewIds.scienceCalculator, CommonJiSuanQiActivity.class}};
        for (Object[] button : buttons) {
            home.findViewById((Integer) button[0]).performClick();
            Intent next = shadowOf(home).getNextStartedActivity();
            assertEquals(((Class<?>) button[1]).getName(), next.getComponent().getClassName());
            // Both calculator buttons open the same activity and differ only in the KEY extra.
            if (button[0].equals(ViewIds.commonCalculator)) {
                assertEquals("普通", next.getStringExtra("KEY"));
            } else if (button[0].equals(ViewIds.scienceCalculator)) {
                assertEquals("科学", next.getStringExtra("KEY"));
            }
        }
    }

    @Test
    public void pickedPhotoReachesEditorAndBackAsksBeforeLeaving() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        HomeAppMainActivity home = Robolectric.setupActivity(HomeAppMainActivity.class);
        home.findViewById(ViewIds.pickPhoto).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent picker = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());

        Uri photo = Uri.parse("content://media/external/images/media/7");
        // Feeds the picker a successful result carrying the photo's content URI, the way a picker
        // returns it.
        shadowOf(home).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(photo));
        Intent editor = shadowOf(home).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), editor.getComponent().getClassName());
        // The editor receives the URI as a string extra, not as the intent's data.
        assertEquals(photo.toString(), editor.getStringExtra("mCurrentPhotoUri"));

        home.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        // Cancel only closes the dialog; the second back press shows it again, and confirm
        // finishes home.
        exit.findViewById(ViewIds.exitCancel).performClick();
        assertFalse(exit.isShowing());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(ViewIds.exitConfirm).performClick();
        assertTrue(home.isFinishing());
    }
}
