package model;

// The server's reply to an upload.
public class BatchResponse {

    public final long nextRequestDelayMillis;

    public BatchResponse(long nextRequestDelayMillis) {
        this.nextRequestDelayMillis = nextRequestDelayMillis;
    }
}
