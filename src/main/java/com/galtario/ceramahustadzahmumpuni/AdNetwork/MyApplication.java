/*
 * Runs at process start: it creates the app-open ad manager only when ads are enabled and the
 * saved ad type is admob, then sets the app-wide night mode from stored preferences.
 */
package com.galtario.ceramahustadzahmumpuni.AdNetwork;

import android.app.Application;
import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;

import config.AppConfig;

import utils.PrefManager;

public class MyApplication extends Application {

    /**
     * The static field keeps the manager referenced for the life of the process; its constructor
     * registers it with this application and the process lifecycle.
     */
    private static AppOpenManager appOpenManager;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        if (PrefManager.getBooleanAds(AppConfig.STATUS_AD, this)) {
            // This runs before the splash activity, so the type in effect comes from the last
            // completed load in an earlier run.
            if (PrefManager.getString("type", this).equals("admob"))
                appOpenManager = new AppOpenManager(this);
        } else {
            AppConfig.showToast();
        }

        // uiMode is read only when theme_default is set. Otherwise the system's mode is followed.
        boolean cekTheme = PrefManager.getBoolean("theme_default", this);
        if (cekTheme) {
            boolean cekUi = PrefManager.getBoolean("uiMode", this);
            if (cekUi) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            } else {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            }
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        }
    }
}
