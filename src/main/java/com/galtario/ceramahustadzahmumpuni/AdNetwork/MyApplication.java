package com.galtario.ceramahustadzahmumpuni.AdNetwork;

import android.app.Application;
import android.content.Context;

import config.AppConfig;

import f.j_2;

import utils.PrefManager;

public class MyApplication extends Application {

    /**
     * This stays null when ads are disabled or the saved type is not admob.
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
            // type is written by SplashActivity's data load, but this check runs at process start.
            // A changed type takes effect on the next launch.
            if (PrefManager.getString("type", this).equals("admob"))
                appOpenManager = new AppOpenManager(this);
        } else {
            AppConfig.showToast();
        }

        // uiMode is read only when theme_default is set. Otherwise -1 is applied.
        boolean cekTheme = PrefManager.getBoolean("theme_default", this);
        if (cekTheme) {
            boolean cekUi = PrefManager.getBoolean("uiMode", this);
            if (cekUi) {
                j_2.z(2);
            } else {
                j_2.z(1);
            }
        } else {
            j_2.z(-1);
        }
    }
}
