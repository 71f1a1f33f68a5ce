package codec;

import playback.TrackFormat;

// One decoder's capabilities, supplied by the caller.
public interface CodecDescriptor {

    boolean supportsFormat(TrackFormat format) throws CodecLookup.QueryException;
}
