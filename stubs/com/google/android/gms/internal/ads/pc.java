// Stand-in for the ad service's mediation adapter creator (never contacts a server).
package com.google.android.gms.internal.ads;

public class pc {
}
