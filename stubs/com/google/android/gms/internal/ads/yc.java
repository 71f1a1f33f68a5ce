// Stand-in for the ad service's remote interface.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import dynamic.WrappedObject;

public interface yc {
    void d0(WrappedObject<?> wrapped) throws RemoteException;
}
