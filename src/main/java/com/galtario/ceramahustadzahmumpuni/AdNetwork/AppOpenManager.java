/*
 * Loads an app-open ad and shows it whenever the whole app returns to the foreground. The
 * constructor registers for activity callbacks, which track the activity to show on, and observes
 * the process lifecycle so that onStart runs on each ON_START. showAdIfAvailable shows a cached ad
 * that is under four hours old when none is on screen; otherwise it calls fetchAd. Dismissing an
 * ad clears it and starts the next fetch. The ad unit id comes from the admob_openapp preference
 * saved by the splash loader.
 */
package com.galtario.ceramahustadzahmumpuni.AdNetwork;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.pc;
import com.google.android.gms.internal.ads.u7_2;

import f6.ce;
import f6.de;
import f6.ie;
import f6.jb;
import f6.ke;
import f6.me;
import f6.ne;
import f6.we;

import ads.webview.dispatch.l0_2;

import java.util.Date;
import java.util.Objects;

import utils.PrefManager;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    /**
     * Set only by the load callback and cleared only on dismissal; together with loadTime it
     * decides availability.
     */
    private AppOpenAd appOpenAd = null;
    private Activity currentActivity;
    private static final String LOG_TAG = "AppOpenManager";
    /**
     * Static, so the showing state is shared by every instance. It is set when the ad reports it
     * is shown and cleared on dismissal.
     */
    private static boolean isShowingAd = false;

    private final MyApplication myApplication;

    private long loadTime = 0;

    public AppOpenManager(MyApplication myApplication) {
        this.myApplication = myApplication;
        this.myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public void fetchAd() {
        // A fresh cached ad makes this a no-op, so repeated calls while one is cached or on screen
        // start no new load.
        if (isAdAvailable()) {
            return;
        }

        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                        // Recording the time of arrival gives isAdAvailable its four-hour age
                        // check.
                        loadTime = (new Date()).getTime();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // On failure appOpenAd stays null, so the next foreground event calls
                        // fetchAd again.
                        super.onAdFailedToLoad(loadAdError);
                    }
                };

        AdRequest request = getAdRequest();
        // The current activity is used as the preference context, so the id is read from whatever
        // activity last started or resumed.
        String adUnitId = PrefManager.getString("admob_openapp", currentActivity);
        Preconditions.checkNotNull(myApplication, "Context cannot be null.");
        Preconditions.checkNotNull(adUnitId, "adUnitId cannot be null.");
        Preconditions.checkNotNull(request, "AdRequest cannot be null.");
        we requestData = request.a;
        pc adapterCreator = new pc();
        ce requestConverter = ce.a;
        try {
            de adSize = de.r();
            me clientProvider = ne.f.b;
            Objects.requireNonNull(clientProvider);
            u7_2 adManager = (u7_2) new ke(clientProvider, myApplication, adSize, adUnitId, adapterCreator, 1).d(myApplication, false);
            ie orientation = new ie(1);
            // When this result is null, loadCallback is never handed on, so no ad is stored and no
            // error is reported.
            if (adManager != null) {
                adManager.y2(orientation);
                adManager.n3(new jb(loadCallback, adUnitId));
                adManager.y1(requestConverter.a(myApplication, requestData));
            }
        } catch (RemoteException e) {
            // A remote failure is only logged; appOpenAd stays null, and a later foreground event
            // tries again.
            l0_2.l("#007 Could not call remote method.", e);
        }
    }

    private AdRequest getAdRequest() {
        return new AdRequest(new AdRequest.Builder());
    }

    public boolean isAdAvailable() {
        // Both conditions must hold. Example: an ad loaded 3 hours ago passes (10,800,000 ms <
        // 14,400,000 ms); one loaded 5 hours ago does not.
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }

    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        // Before any load, loadTime is 0, so the difference is the whole current epoch time and
        // the check fails.
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Tracking both started and resumed keeps currentActivity on the foreground activity that
        // show() needs.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // This is cleared whichever activity is destroyed, not only when it matches the stored
        // one.
        currentActivity = null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // This runs on each ON_START delivered by the process lifecycle, through the generated
        // adapter.
        showAdIfAvailable();
        Log.d(LOG_TAG, "onStart");
    }

    /**
     * Shows the ad if one isn't already showing.
     */
    public void showAdIfAvailable() {
        if (!isShowingAd && isAdAvailable()) {
            Log.d(LOG_TAG, "Will show ad.");

            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // The ad is single-use: clearing it here before fetchAd lets fetchAd
                            // pass its availability check and load a replacement.
                            appOpenAd = null;
                            isShowingAd = false;

                            fetchAd();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {

                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Between show() and this callback the flag is still false, so the
                            // guard above depends on this callback arriving.
                            isShowingAd = true;
                        }
                    };
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            appOpenAd.show(currentActivity);

        } else {
            Log.d(LOG_TAG, "Can not show ad.");
            // While an ad is on screen this path is taken too, but fetchAd returns at once because
            // the cached ad is still available.
            fetchAd();
        }
    }
}
