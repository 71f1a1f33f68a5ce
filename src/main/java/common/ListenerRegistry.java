package common;

// Registry of listeners; an Event is delivered to each listener in turn.
public final class ListenerRegistry {

    private ListenerRegistry() {
    }

    public interface Event {

        void invoke(Object listener);
    }
}
