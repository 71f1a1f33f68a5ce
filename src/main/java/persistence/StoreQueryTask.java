package persistence;

// A query against the store.
public interface StoreQueryTask {

    Object run();
}
