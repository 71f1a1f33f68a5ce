// Stand-in for the ad service's constants: t lists the native ad asset names (headline 1001 to star rating 1009).
package com.google.android.gms.internal.ads;

public class zi {
    public static final hp<String> t = new rp<>("1001", "1002", "1003", "1004", "1005", "1006", "1007", "1008", "1009");
}
