package streams;

// Seeks within a stream.
public class StreamSeeker {
}
