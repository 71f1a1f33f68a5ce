package json;

import java.util.Map;

// Encoders by value class: object encoders write an object's fields, value encoders write one
// value; the fallback encoder takes any class found in neither map.
public class JsonEncoderConfig {

    public final Map<Class<?>, JsonValueWriter.Encoder> objectEncoders;
    public final Map<Class<?>, JsonValueWriter.Encoder> valueEncoders;
    public final JsonValueWriter.Encoder fallbackEncoder;
    public final boolean ignoreNullValues;

    public JsonEncoderConfig(Map<Class<?>, JsonValueWriter.Encoder> objectEncoders,
            Map<Class<?>, JsonValueWriter.Encoder> valueEncoders, JsonValueWriter.Encoder fallbackEncoder,
            boolean ignoreNullValues) {
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }
}
