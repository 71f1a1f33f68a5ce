package model;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.io.Reader;

// Parses the JSON reply of an upload; a missing delay reads as 0.
public final class ResponseParser {

    private ResponseParser() {
    }

    public static Object parse(Reader reader) throws IOException {
        JsonReader json = new JsonReader(reader);
        long nextRequestDelayMillis = 0L;
        json.beginObject();
        while (json.hasNext()) {
            if (!json.nextName().equals("nextRequestDelayMillis")) {
                json.skipValue();
            } else if (json.peek() == JsonToken.STRING) {
                // a 64-bit number may come as a string
                nextRequestDelayMillis = Long.parseLong(json.nextString());
            } else {
                nextRequestDelayMillis = json.nextLong();
            }
        }
        json.endObject();
        return new BatchResponse(nextRequestDelayMillis);
    }
}
