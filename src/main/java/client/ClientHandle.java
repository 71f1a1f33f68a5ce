/*
 * An empty handle type that declares no fields, methods or constructors.
 */
package client;

public class ClientHandle {
}
