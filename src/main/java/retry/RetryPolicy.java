package retry;

// Retries an operation; each attempt maps a request to a response.
public final class RetryPolicy {

    private RetryPolicy() {
    }

    public interface Attempt {

        Object apply(Object request);
    }
}
