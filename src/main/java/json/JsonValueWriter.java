package json;

import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.Map;

// Writes values as JSON: strings, numbers, booleans, collections and maps directly, any other
// class through the encoder found for it.
public class JsonValueWriter {

    public final JsonWriter writer;
    private final Map<Class<?>, Encoder> objectEncoders;
    private final Map<Class<?>, Encoder> valueEncoders;
    private final Encoder fallbackEncoder;
    private final boolean ignoreNullValues;

    public JsonValueWriter(Writer out, Map<Class<?>, Encoder> objectEncoders, Map<Class<?>, Encoder> valueEncoders,
            Encoder fallbackEncoder, boolean ignoreNullValues) {
        this.writer = new JsonWriter(out);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }

    /**
     * Writes one value. A value encoder writes a single value; an object encoder (or the fallback)
     * writes fields with add, into a new object, or into the object already open when inline.
     */
    public JsonValueWriter write(Object value, boolean inline) throws IOException {
        if (value == null) {
            writer.nullValue();
        } else if (value instanceof Number) {
            writer.value((Number) value);
        } else if (value instanceof Boolean) {
            writer.value((Boolean) value);
        } else if (value instanceof CharSequence) {
            writer.value(value.toString());
        } else if (value instanceof Collection) {
            writer.beginArray();
            for (Object element : (Collection<?>) value) {
                write(element, false);
            }
            writer.endArray();
        } else if (value instanceof Map) {
            writer.beginObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                add(String.valueOf(entry.getKey()), entry.getValue());
            }
            writer.endObject();
        } else if (valueEncoders.containsKey(value.getClass())) {
            valueEncoders.get(value.getClass()).encode(value, this);
        } else {
            Encoder encoder = objectEncoders.getOrDefault(value.getClass(), fallbackEncoder);
            if (!inline) {
                writer.beginObject();
            }
            encoder.encode(value, this);
            if (!inline) {
                writer.endObject();
            }
        }
        return this;
    }

    // Writes one field of the open object; a null value is left out when nulls are ignored.
    public JsonValueWriter add(String name, Object value) throws IOException {
        if (value == null && ignoreNullValues) {
            return this;
        }
        writer.name(name);
        return write(value, false);
    }

    // Ends the document: hands what was written on to the underlying writer.
    public void finish() throws IOException {
        writer.flush();
    }

    public interface Encoder {

        void encode(Object value, JsonValueWriter context) throws IOException;
    }
}
