package encoding;

// A request value could not be encoded.
public class RequestEncodingException extends RuntimeException {

    public RequestEncodingException(String message) {
        super(message);
    }
}
