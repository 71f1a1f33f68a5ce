// Stand-in for the ad service's remote mediation listener: the caller fills in what it receives.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import dynamic.WrappedObject;

public interface yc {
    void d0(WrappedObject<?> wrapped) throws RemoteException;

    default void N3(Object error) throws RemoteException {
    }

    default void X0(int code, String message) throws RemoteException {
    }

    default void d0(int code) throws RemoteException {
    }
}
