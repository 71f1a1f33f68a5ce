// Stand-in for the ad service's web view bridge: d sends a named message with its parameters to the page.
package com.google.android.gms.internal.ads;

import f6.lk;

import java.util.Map;

public interface jh extends lk {
    void d(String name, Map params);
}
