package playback;

// Descriptive metadata of the media item.
public class TrackMetadata {
}
