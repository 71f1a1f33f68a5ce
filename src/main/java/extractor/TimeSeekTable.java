package extractor;

// Maps a time in the stream to the seek target for it, supplied by the caller.
public interface TimeSeekTable {

    long targetTimeFor(long timeUs);
}
