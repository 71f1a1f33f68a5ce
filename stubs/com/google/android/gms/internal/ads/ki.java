// Stand-in for the ad service's data source.
package com.google.android.gms.internal.ads;

public interface ki {
}
