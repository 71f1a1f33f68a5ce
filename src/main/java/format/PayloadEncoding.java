package format;

// How an event payload is encoded.
public class PayloadEncoding {
}
