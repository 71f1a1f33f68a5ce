package video;

// The size of the video.
public class VideoDimensions {
}
