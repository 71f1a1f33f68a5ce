// Stand-in for the ad service's app-open load callback wrapper (never contacts a server).
package f6;

import com.google.android.gms.ads.appopen.AppOpenAd;

public class jb {
    public final AppOpenAd.AppOpenAdLoadCallback a;
    public final String b;

    public jb(AppOpenAd.AppOpenAdLoadCallback a, String b) {
        this.a = a;
        this.b = b;
    }
}
