// Stand-in for the ad service's remote mediation listener.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface yc {
    void N3(Object error) throws RemoteException;

    void X0(int code, String message) throws RemoteException;

    void d0(int code) throws RemoteException;
}
