package extraction;

/** A failure to get the next task; sessionId is negative when no session is at fault. */
public class ExtractionException extends RuntimeException {
    public final int sessionId;

    public ExtractionException(String message, int sessionId) {
        super(message);
        this.sessionId = sessionId;
    }
}
