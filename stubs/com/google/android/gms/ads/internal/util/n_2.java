// Stand-in for the ad service's utilities: the mediation settings with the adapter configs in c.
package com.google.android.gms.ads.internal.util;

import com.google.android.gms.internal.ads.nc;

import java.util.HashMap;
import java.util.Map;

public class n_2 {
    public final Settings settings = new Settings();

    public Settings b() {
        return settings;
    }

    public static class Settings {
        public final Map<String, nc> c = new HashMap<>();
    }
}
