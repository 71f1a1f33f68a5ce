// Stand-in for the lifecycle library's process lifecycle owner: get() is the single instance; it
// follows the app's activities and sends ON_START when the first one has started and ON_STOP when
// the last one has stopped.
// Registered on each new application by ProcessLifecycleInitializer.
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ProcessLifecycleOwner implements LifecycleOwner, Application.ActivityLifecycleCallbacks {
    private static final ProcessLifecycleOwner sInstance = new ProcessLifecycleOwner();
    private final Registry registry = new Registry();
    private int started;

    public static ProcessLifecycleOwner get() {
        return sInstance;
    }

    /** Starts following the activities of a new process's application. */
    void attach(Application application) {
        started = 0;
        registry.observers.clear();
        application.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public Lifecycle getLifecycle() {
        return registry;
    }

    @Override
    public void onActivityPostStarted(Activity activity) {
        if (started++ == 0) registry.dispatch(Lifecycle.Event.ON_START);
    }

    @Override
    public void onActivityPostStopped(Activity activity) {
        if (--started == 0) registry.dispatch(Lifecycle.Event.ON_STOP);
    }

    public void onActivityCreated(Activity activity, Bundle state) {
    }

    public void onActivityStarted(Activity activity) {
    }

    public void onActivityResumed(Activity activity) {
    }

    public void onActivityPaused(Activity activity) {
    }

    public void onActivityStopped(Activity activity) {
    }

    public void onActivitySaveInstanceState(Activity activity, Bundle state) {
    }

    public void onActivityDestroyed(Activity activity) {
    }

    /** The process lifecycle: observers wrapped by Lifecycling get each event. */
    public class Registry extends Lifecycle {
        private final Map<LifecycleObserver, LifecycleEventObserver> observers = new ConcurrentHashMap<>();
        private State state = State.CREATED;

        @Override
        public void addObserver(LifecycleObserver observer) {
            observers.put(observer, Lifecycling.lifecycleEventObserver(observer));
        }

        @Override
        public void removeObserver(LifecycleObserver observer) {
            observers.remove(observer);
        }

        @Override
        public State getCurrentState() {
            return state;
        }

        void dispatch(Event event) {
            state = event.getTargetState();
            for (LifecycleEventObserver observer : observers.values()) {
                observer.onStateChanged(ProcessLifecycleOwner.this, event);
            }
        }
    }
}
