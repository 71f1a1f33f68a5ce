// Stand-in for the ad service's content queue: entries in c, guarded by b.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public class d0_2 {
    public final Object b = new Object();
    public final List<k4_2> c = new ArrayList<>();

    public void f(k4_2 content) {
        synchronized (b) {
            c.add(content);
        }
    }
}
