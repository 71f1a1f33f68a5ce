package metadata;

// Timed metadata found in a stream.
public class MetadataBundle {
}
