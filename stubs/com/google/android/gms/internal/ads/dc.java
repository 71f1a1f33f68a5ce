// Stand-in for the ad service's JS engine holder: the lock a, the current engine f and the counter g.
package com.google.android.gms.internal.ads;

import f6.xk;

public class dc {
    public final Object a = new Object();
    public xk f;
    public int g;
}
