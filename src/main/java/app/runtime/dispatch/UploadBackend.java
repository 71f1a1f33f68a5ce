package app.runtime.dispatch;

import encoding.RequestEncoder;

import java.net.URL;

import model.BatchRequest;

// The HTTP upload backend's settings, and the request and response of one upload.
public class UploadBackend {

    public final RequestEncoder encoder;
    public final int readTimeout;

    public UploadBackend(RequestEncoder encoder, int readTimeout) {
        this.encoder = encoder;
        this.readTimeout = readTimeout;
    }

    public static class HttpRequest {

        public final URL url;
        public final BatchRequest body;
        // null when no API key is sent
        public final String apiKey;

        public HttpRequest(URL url, BatchRequest body, String apiKey) {
            this.url = url;
            this.body = body;
            this.apiKey = apiKey;
        }
    }

    public static class HttpResponse {

        public final int statusCode;
        // set for a redirect only
        public final URL redirectLocation;
        public final long nextRequestDelayMillis;

        public HttpResponse(int statusCode, URL redirectLocation, long nextRequestDelayMillis) {
            this.statusCode = statusCode;
            this.redirectLocation = redirectLocation;
            this.nextRequestDelayMillis = nextRequestDelayMillis;
        }
    }
}
