package ads.webview.dispatch;

import android.os.Bundle;

import extraction.SessionLock;

import java.util.function.Supplier;

/** Applies a session-state bundle to the lock's session store; run it under that lock. */
public class BundleApplier implements Supplier<Boolean> {
    private final SessionLock sessionLock;
    private final Bundle bundle;

    public BundleApplier(SessionLock sessionLock, Bundle bundle) {
        this.sessionLock = sessionLock;
        this.bundle = bundle;
    }

    @Override
    public Boolean get() {
        return sessionLock.store.applyBundle(bundle);
    }
}
