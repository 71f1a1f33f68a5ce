package jobs;

// Job queue settings.
public final class JobSettings {

    public static int flags;

    private JobSettings() {
    }
}
