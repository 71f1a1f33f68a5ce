package encoding;

// Turns an upload request body into bytes on the wire.
public interface RequestEncoder {
}
