/*
 * Fills a title bar and a text view: the title is fixed, the back button finishes the activity,
 * and the text is built from the package's own label and version name.
 */
package com.norrotia.babyphotoeditor.setting;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import app.res.LayoutIds;
import app.res.ViewIds;
import app.ui.BaseActivity;

/**
 * Shows the app's name and version from its package info; the back button closes it.
 */
public final class AboutToolActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityAboutTool);
        ((TextView) findViewById(ViewIds.titleText)).setText("关于");
        findViewById(ViewIds.backButton).setOnClickListener(view -> finish());
        try {
            // Flags 0 asks for the basic package info, which already carries applicationInfo and
            // versionName.
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            ((TextView) findViewById(ViewIds.aboutText)).setText(
                    info.applicationInfo.loadLabel(getPackageManager()) + "\n版本 " + info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is always installed.
            throw new IllegalStateException(e);
        }
    }
}
