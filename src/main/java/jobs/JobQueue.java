package jobs;

// Queue of jobs; an entry is finished when its task completes.
public final class JobQueue {

    private JobQueue() {
    }

    public interface Entry {

        void finish();
    }
}
