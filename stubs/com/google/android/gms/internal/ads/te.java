// Stand-in for the ad service's error reporter: hands each report to the sink the caller supplied.
package com.google.android.gms.internal.ads;

public class te {
    private final Sink sink;

    private te(Sink sink) {
        this.sink = sink;
    }

    public static te d(Sink sink, Object version) {
        return new te(sink);
    }

    public void a(Throwable error, String label) {
        sink.report(error, label);
    }

    public interface Sink {
        void report(Throwable error, String label);
    }
}
