/*
 * Holds a replaceable completion listener next to a dedicated lock object.
 */
package tasks;

public class ListenerRegistration {
    public final Object lock = new Object();
    public CompletionListener completionListener;
}
