// Stand-in for an ad service value that is only passed through.
package com.google.android.gms.internal.ads;

public class fp {
}
