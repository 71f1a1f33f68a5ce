// Stand-in for a mediation adapter wrapper: the remote adapter in a; a() tells whether to skip it.
package com.google.android.gms.internal.ads;

import java.util.List;

import dynamic.WrappedObject;

public abstract class wm {
    public Adapter a;

    public abstract boolean a();

    public interface Adapter {
        boolean p() throws Exception;

        void m3(WrappedObject<?> context, pk listener, List<String> settings) throws Exception;
    }
}
