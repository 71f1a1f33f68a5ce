/*
 * A checked exception that wraps the cause of a failed message delivery.
 */
package adscore;

public class MessageDeliveryException extends Exception {
    public MessageDeliveryException(Throwable cause) {
        super(cause);
    }
}
