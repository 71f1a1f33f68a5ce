// Stand-in for the ad service's remote object: a is its description.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface n8_2 {
    String a() throws RemoteException;
}
