/*
 * A checked exception that wraps the cause of an adapter failure.
 */
package adscore;

public class AdapterException extends Exception {
    public AdapterException(Throwable cause) {
        super(cause);
    }
}
