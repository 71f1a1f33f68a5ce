// Stand-in for the ad service's app-open ad manager (never contacts a server): a request delivers an
// ad to the load callback on the main thread, or a load error when the ad unit id is empty.
package f6;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.internal.ads.pc;
import com.google.android.gms.internal.ads.u7_2;

public class ke implements u7_2 {
    private final String adUnitId;
    private jb callback;

    public ke(me clientProvider, Context context, de adSize, String adUnitId, pc adapterCreator, int format) {
        this.adUnitId = adUnitId;
    }

    public Object d(Context context, boolean unused) {
        return this;
    }

    @Override
    public void y2(ie orientation) {
    }

    @Override
    public void n3(jb callback) {
        this.callback = callback;
    }

    @Override
    public void y1(we request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId.isEmpty()) {
                callback.a.onAdFailedToLoad(new LoadAdError(1, "Invalid ad unit id"));
            } else {
                callback.a.onAdLoaded(new AppOpenAd(adUnitId));
            }
        });
    }
}
