// Stand-in for the measurement service entry point: the measurement host in a.
package com.google.android.gms.measurement.internal;

public class AppMeasurementDynamiteService {
    public o_2.Host a;
}
