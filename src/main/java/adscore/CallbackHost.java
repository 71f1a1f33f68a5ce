/*
 * An empty class: it declares no fields, methods or constructors.
 */
package adscore;

public class CallbackHost {
}
