package extractor;

// Seeks by searching over stream positions.
public final class SeekSearcher {

    private SeekSearcher() {
    }

    public interface TimestampConverter {

        long getAdjustedTime(long timeUs);
    }
}
