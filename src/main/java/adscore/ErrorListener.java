/*
 * A callback that receives an exception through its onError method.
 */
package adscore;

public interface ErrorListener {
    void onError(Exception exception);
}
