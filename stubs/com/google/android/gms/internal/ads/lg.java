// Stand-in for the ad service's global state: the error report sink, its version and the utilities.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.util.n_2;

public class lg {
    public te.Sink e;
    public Object f;
    public n_2 utilities;

    public n_2 c() {
        return utilities;
    }
}
