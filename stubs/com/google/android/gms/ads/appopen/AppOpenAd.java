// Stand-in for the ad service's app-open ad (never contacts a server): showing it on an activity
// reports it shown, then dismissed when the main thread next runs; with no activity, a failed show.
package b5;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;

import z4.h_2;

public class a_2 {
    public final String adUnitId;
    public int shows;
    private h_2 callback;

    public a_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(h_2 callback) {
        this.callback = callback;
    }

    public void b(Activity activity) {
        if (activity == null) {
            callback.onAdFailedToShowFullScreenContent(new AdError(4, "No activity to show the ad on"));
            return;
        }
        shows++;
        callback.onAdShowedFullScreenContent();
        new Handler(Looper.getMainLooper()).post(callback::onAdDismissedFullScreenContent);
    }

    /** The app-open load callback. */
    public static class a_3 {

        public void onAdLoaded(a_2 ad) {
        }

        public void onAdFailedToLoad(LoadAdError error) {
        }
    }
}
