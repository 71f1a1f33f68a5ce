package codec;

import java.util.regex.Pattern;

// Codec queries: the scorer callback and the failure of a capability query.
public final class CodecLookup {

    // a profile given as an optional letter followed by its number, e.g. "L120"
    public static final Pattern PROFILE_PATTERN = Pattern.compile("^\\D?(\\d+)$");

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
