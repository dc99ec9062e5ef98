/*
 * Tests BMIActivity against the local WeightApiServer. The Java proxy properties send the app's
 * HTTP requests to it. @Before starts the server and sets the proxy before any activity is built;
 * @After clears the properties and stops the server. calculate fills the inputs, clicks calculate
 * and blocks until an entry appears under the log tag "xxxxxxx". Tests then read the intent that
 * was started, or find that none was.
 */
package com.norrotia.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import app.res.ViewIds;
import weightapi.WeightApiServer;

@RunWith(RobolectricTestRunner.class)
public class BMIActivityTest {
    private HttpServer server;

    @Before
    public void startWeightApi() throws Exception {
        // Port 0 lets the system pick a free port, so the real port has to be read back from the
        // server's address for the proxy setting.
        server = WeightApiServer.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    @After
    public void stopWeightApi() {
        // The properties are global to the JVM, so they are cleared to keep later tests from
        // sending traffic to a stopped server.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop(0);
    }

    /** Types height and weight, clicks calculate and waits until the answer reached onResponse. */
    private String calculate(BMIActivity activity, String height, String weight) throws Exception {
        // The log is cleared first, so the wait loop only sees the entry written for this click.
        ShadowLog.clear();
        activity.getBinding().heightInput.setText(height);
        activity.getBinding().weightInput.setText(weight);
        activity.getBinding().calculateButton.performClick();
        // Polls up to 200 times at 25 ms, about 5 s. Each pass idles the main looper so that
        // callbacks posted from the network thread run.
        for (int i = 0; i < 200 && ShadowLog.getLogsForTag("xxxxxxx").isEmpty(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // If nothing was logged in time, get(0) throws, which fails the test instead of letting it
        // go on silently.
        return ShadowLog.getLogsForTag("xxxxxxx").get(0).msg;
    }

    @Test
    public void manOpensDetailWithBmiLevelAndIdealWeight() throws Exception {
        BMIActivity activity = Robolectric.buildActivity(BMIActivity.class).setup().get();
        assertEquals("标准身高体重计算", activity.getBinding().toolbar.titleText.getText().toString());
        activity.findViewById(ViewIds.man).performClick();
        // The server works this out as 70 / 1.75² = 70 / 3.0625 ≈ 22.857, rounded to 22.9, which
        // falls in the 正常 band (18.5 to 24). The man's ideal weight is (175 − 80) × 0.7 = 66.5.
        calculate(activity, "175", "70");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(BMIDetailActivity.class.getName(), started.getComponent().getClassName());

        BMIDetailActivity detail = Robolectric.buildActivity(BMIDetailActivity.class, started).setup().get();
        assertEquals("计算结果", detail.getBinding().toolbar.titleText.getText().toString());
        assertEquals("22.9", detail.getBinding().bmiText.getText().toString());
        assertEquals("体型:正常", detail.getBinding().bodyTypeText.getText().toString());
        assertEquals("正常", detail.getBinding().levelText.getText().toString());
        assertEquals("66.5", detail.getBinding().idealWeightText.getText().toString());
    }

    @Test
    public void womanByDefaultGetsHerOwnIdealWeight() throws Exception {
        BMIActivity activity = Robolectric.buildActivity(BMIActivity.class).setup().get();
        assertTrue(activity.getBinding().defaultGenderRadio.isChecked());
        calculate(activity, "175", "70");
        // With no gender click, the server uses the woman's formula for any sex other than "1":
        // (175 − 70) × 0.6 = 63.0.
        assertEquals("63.0", shadowOf(activity).getNextStartedActivity().getStringExtra("idealWeight"));
    }

    @Test
    public void emptyWeightGoesToOnErrorAndOpensNothing() throws Exception {
        BMIActivity activity = Robolectric.buildActivity(BMIActivity.class).setup().get();
        // The answer has no "result": reading it throws in onResponse, which HttpClient hands to onError.
        assertTrue(calculate(activity, "175", "").contains("error_code"));
        // Because the failure went to onError, no detail page was started.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
