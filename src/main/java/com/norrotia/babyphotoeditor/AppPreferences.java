/*
 * Wraps the private "app" SharedPreferences file in one static instance, which Companion.init
 * creates and Companion.getInstance hands out.
 */
package com.norrotia.babyphotoeditor;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The app's stored switches and flags, kept in its SharedPreferences; App hands it the context.
 */
public final class AppPreferences {
    public static final Companion Companion = new Companion(null);
    /**
     * Null until init runs, so getInstance returns null before then; a second init replaces the
     * instance.
     */
    private static AppPreferences instance;

    private final SharedPreferences prefs;

    private AppPreferences(Context context) {
        // MODE_PRIVATE keeps the file readable by this app only.
        this.prefs = context.getSharedPreferences("app", Context.MODE_PRIVATE);
    }

    public final boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public final void putBoolean(String key, boolean value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // getBoolean that follows already sees the new value.
        prefs.edit().putBoolean(key, value).apply();
    }

    /**
     * False when never stored.
     */
    public final boolean getFlag(String key) {
        return getBoolean(key, false);
    }

    public static final class Companion {
        private Companion() { }
        public Companion(DefaultConstructorMarker marker) { this(); }

        /**
         * Called once from App.onCreate, before any screen reads a value.
         */
        public final void init(Context context) { instance = new AppPreferences(context); }

        public final AppPreferences getInstance() { return instance; }
    }
}
