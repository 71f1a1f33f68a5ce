/*
 * An empty payload type that UpdateListener receives through its onUpdate method.
 */
package adscore;

public class UpdateData {
}
