/*
 * Launch screen that gates the app on agreement. It tints the status bar on API 21 and above. It
 * then checks the "isAgree" flag in AppPreferences. If the flag is set, it goes straight to the
 * home screen and finishes itself. Otherwise it shows the agreement dialog. Agreeing stores the
 * flag and opens home after one second. Refusing ends the process.
 */
package com.norrotia.babyphotoeditor;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import app.res.ColorIds;
import app.res.LayoutIds;
import app.res.StyleIds;

public class ToolsMainActivity extends AppCompatActivity {

    private void goToHome() {
        Intent intent = new Intent(this, HomeAppMainActivity.class);
        startActivity(intent);
        // Finishing here keeps Back on the home screen from returning to this launch screen.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityToolsMain);

        // setStatusBarColor only exists from API 21, hence the version guard.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP)
        {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(ColorIds.statusBar));
        }

        boolean isAgree = AppPreferences.Companion.getInstance().getFlag("isAgree");

        if (isAgree) {
            goToHome();
        } else {

            AgreementDialog alert = new AgreementDialog(this, StyleIds.agreementDialog);
            alert.setListener(new AgreementDialog.AgreementListener() {
                @Override
                public void onAgree() {
                    // The flag is saved before navigating, so later launches skip the dialog.
                    AppPreferences.Companion.getInstance().putBoolean("isAgree", true);
                    // The no-argument Handler binds to the looper of the thread running the click,
                    // which is the main thread. Navigation happens 1000 ms later.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            goToHome();
                        }
                    }, 1000);
                }

                @Override
                public void onRefuse() {
                    // Refusing terminates the whole process with status 0, not just this activity.
                    System.exit(0);
                }
            });
            alert.show();

        }
    }
}
