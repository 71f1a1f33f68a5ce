package format;

// How an event payload is encoded.
public class PayloadEncoding {

    public final String name;

    public PayloadEncoding(String name) {
        this.name = name;
    }
}
