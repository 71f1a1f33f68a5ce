/*
 * A callback that receives an UpdateData payload each time onUpdate is called.
 */
package adscore;

public interface UpdateListener {
    void onUpdate(UpdateData data);
}
