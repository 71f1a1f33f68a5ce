// Stand-in for an ad service receiver of fp values.
package com.google.android.gms.internal.ads;

public interface sq {
    void t(fp value);
}
