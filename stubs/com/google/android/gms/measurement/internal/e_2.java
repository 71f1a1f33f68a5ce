// Stand-in for the remote measurement service.
package com.google.android.gms.measurement.internal;

import android.os.RemoteException;

import measurementcore.AppSettings;

public interface e_2 {
    void W2(AppSettings settings) throws RemoteException;
}
