package common;

// Receives the failure of an operation, handing it to the given listener.
public interface ValueConsumer {

    void notifyFailure(Object listener);
}
