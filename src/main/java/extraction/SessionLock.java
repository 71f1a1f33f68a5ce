package extraction;

import android.os.Bundle;

import java.util.function.Supplier;

/** Guards the extraction sessions' state: operations on it run one at a time. */
public class SessionLock {
    public SessionStore store;

    public synchronized Object runLocked(Supplier<?> operation) {
        return operation.get();
    }

    public interface SessionStore {
        /** Takes a session-state update; true when there is extraction work to run. */
        boolean applyBundle(Bundle bundle);
    }
}
