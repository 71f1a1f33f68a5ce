// Stand-in for the ad service's string-message holder: hands a value to the receiver in a.
package com.google.android.gms.internal.ads;

public class cc {
    public Receiver a;

    public interface Receiver {
        void a(String value);
    }
}
