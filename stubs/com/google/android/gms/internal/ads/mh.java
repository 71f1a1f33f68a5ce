// Stand-in for the ad web view: its client in s.
package com.google.android.gms.internal.ads;

public class mh {
    public kh s;
}
