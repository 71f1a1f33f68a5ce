// Stand-in for the measurement service client: the remote service d and the measurement host a.
package com.google.android.gms.measurement.internal;

import remote.RemoteCallback;

public class o_2 {
    public e_2 d;
    public Host a;

    /** Marks the service as just used; the stand-in keeps no idle timer. */
    public void t() {
    }

    public interface Host {
        Monitor q();

        Scheduler A();

        Object b();
    }

    public static class Monitor {
        public Sink f;
    }

    /** The error log: a message, or a message with its value. */
    public interface Sink {
        void a(String message);

        void b(String message, Object value);
    }

    public interface Scheduler {
        void C(RemoteCallback callback, Object value);
    }
}
