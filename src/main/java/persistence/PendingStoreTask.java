package persistence;

// A store operation waiting to run.
public interface PendingStoreTask {

    Object run();
}
