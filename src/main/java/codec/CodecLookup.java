package codec;

// Codec queries: the scorer callback and the failure of a capability query.
public final class CodecLookup {

    private CodecLookup() {
    }

    public interface Scorer {

        int score(Object candidate);
    }

    public static class QueryException extends Exception {

        public QueryException(String message) {
            super(message);
        }
    }
}
