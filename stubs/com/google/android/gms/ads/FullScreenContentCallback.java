// Stand-in for the ad service's full-screen content callback (never contacts a server).
package z4;

import com.google.android.gms.ads.AdError;

public abstract class h_2 {

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
