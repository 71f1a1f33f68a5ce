// Stand-in for the ad service's data source factory: zza_5 opens a source.
package f6;

import com.google.android.gms.internal.ads.ki;

public interface e10 {
    ki zza_5();
}
