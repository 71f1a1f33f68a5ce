/*
 * An empty result type that declares no fields or methods.
 */
package adscore;

public class CallResult {
}
