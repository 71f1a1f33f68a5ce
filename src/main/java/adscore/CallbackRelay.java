/*
 * Reaches the callbacks that take an in payload through the relay's target field.
 */
package adscore;

import com.google.android.gms.internal.ads.in;

public class CallbackRelay {
    public Target target;

    public static class Target {
        public Callbacks callbacks;
    }

    public interface Callbacks {
        void deliverCallback(in data);
    }
}
