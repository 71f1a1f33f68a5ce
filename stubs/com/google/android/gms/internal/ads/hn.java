// Stand-in for the ad service's remote-call task.
package com.google.android.gms.internal.ads;

public interface hn {
    void zza_3();
}
