/*
 * Keeps the StateUpdates target that state changes can be applied to.
 */
package adscore;

public class StateReceiver {
    public StateUpdates.Target target;
}
