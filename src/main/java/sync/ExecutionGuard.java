package sync;

// Runs a section of work under a guard.
public final class ExecutionGuard {

    private ExecutionGuard() {
    }

    public interface Section {

        Object fetch();
    }
}
