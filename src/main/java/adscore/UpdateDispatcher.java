/*
 * Holds the UpdateListener that takes update data through its onUpdate method.
 */
package adscore;

public class UpdateDispatcher {
    public UpdateListener updateListener;
}
