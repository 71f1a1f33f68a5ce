package extraction;

/** A unit of extraction work within a session. */
public class ExtractionTask {
    public final int sessionId;

    public ExtractionTask(int sessionId) {
        this.sessionId = sessionId;
    }
}
