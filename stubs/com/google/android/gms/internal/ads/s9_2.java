// Stand-in for the ad service's remote request.
package com.google.android.gms.internal.ads;

public class s9_2 {
}
