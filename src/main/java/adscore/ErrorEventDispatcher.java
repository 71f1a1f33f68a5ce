/*
 * Holds the ErrorListener that takes exceptions through its onError method.
 */
package adscore;

public class ErrorEventDispatcher {
    public ErrorListener errorListener;
}
