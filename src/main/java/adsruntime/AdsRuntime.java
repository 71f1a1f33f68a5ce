package adsruntime;

import android.content.Context;

import com.google.android.gms.internal.ads.lg;

/** The ads code's global runtime: set instance before running its tasks. */
public class AdsRuntime {
    public static AdsRuntime instance;

    public RequestTracker requestTracker;
    public ContextProvider contextProvider;
    public lg adsState;

    public interface RequestTracker {
        boolean isTracked(Context context, String name, Object data);

        void track(Context context, String name, Object data);

        /** Serves a request that was already tracked. */
        void serve(Context context, String name, Object data);
    }

    public interface ContextProvider {
        Context getContext();
    }
}
