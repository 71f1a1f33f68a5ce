/*
 * Pairs a mediation adapter with its listener, both held as Object.
 */
package adscore;

public class MediationAdapterEntry {
    public Object adapter;
    public Object adapterListener;
}
