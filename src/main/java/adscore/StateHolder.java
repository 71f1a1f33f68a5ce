/*
 * Holds an int state beside a lock object that callers can synchronize on.
 */
package adscore;

public class StateHolder {
    public final Object lock = new Object();
    public int state;
}
