// Stand-in for the mediation adapter initializer: context a, listener state c, adapter lookup d.
package com.google.android.gms.internal.ads;

import android.content.Context;

import adscore.AdapterException;
import adscore.MediationAdapterEntry;

import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

public class wh {
    public Context a;
    public final Status c = new Status();
    public AdapterLookup d;

    public static class Status {
        public final AtomicReference<Object> b = new AtomicReference<>();
    }

    public interface AdapterLookup {
        MediationAdapterEntry a(String adapterName, JSONObject options) throws AdapterException;
    }
}
