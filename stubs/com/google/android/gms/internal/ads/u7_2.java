// Stand-in for the ad service's remote ad manager (never contacts a server): orientation, load
// callback, then the request.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import f6.ie;
import f6.jb;
import f6.we;

public interface u7_2 {
    void y2(ie orientation) throws RemoteException;

    void n3(jb callback) throws RemoteException;

    void y1(we request) throws RemoteException;
}
