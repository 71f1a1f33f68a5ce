package upload;

// Runs uploads and keeps their metrics.
public class UploadRunner {

    public final Metrics metrics;

    public UploadRunner(Metrics metrics) {
        this.metrics = metrics;
    }

    public interface Metrics {

        void reset();
    }
}
