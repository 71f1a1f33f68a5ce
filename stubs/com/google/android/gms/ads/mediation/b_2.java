// Stand-in for the ad service's mediation load callback: f reports a failed load.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;

public interface b_2 {
    void f(AdError error);
}
