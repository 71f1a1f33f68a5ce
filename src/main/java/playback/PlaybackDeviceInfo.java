package playback;

// The playback device a player plays on.
public class PlaybackDeviceInfo {
}
