/*
 * An empty class with no fields or methods of its own.
 */
package remote;

public class RemoteCallback {
}
