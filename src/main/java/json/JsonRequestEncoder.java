package json;

import encoding.RequestEncoder;

// Encodes upload requests as JSON with the encoders of its config.
public class JsonRequestEncoder implements RequestEncoder {

    public final JsonEncoderConfig config;

    public JsonRequestEncoder(JsonEncoderConfig config) {
        this.config = config;
    }
}
