/*
 * Starts the preferences store, with this application as context, before any activity is created.
 */
package com.norrotia.babyphotoeditor;

import android.app.Application;

/**
 * Hands AppPreferences the application context when the app starts.
 */
public final class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppPreferences.Companion.init(this);
    }
}
