/*
 * An ad event with no fields, passed to AdEventBridge's event listener.
 */
package adscore;

public class AdEvent {
}
