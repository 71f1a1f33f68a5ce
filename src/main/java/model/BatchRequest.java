package model;

import java.util.List;

// A batch of log requests sent in one upload.
public class BatchRequest {

    public final List<Object> requests;

    public BatchRequest(List<Object> requests) {
        this.requests = requests;
    }
}
