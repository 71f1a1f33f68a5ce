/*
 * Applies an int state to a target by calling its onStateChanged method.
 */
package adscore;

public class StateUpdates {
    public static void apply(Target target, int state) {
        target.onStateChanged(state);
    }

    public interface Target {
        void onStateChanged(int state);
    }
}
