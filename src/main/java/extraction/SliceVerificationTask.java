/*
 * A slice verification step that carries nothing beyond its inherited session id.
 */
package extraction;

public class SliceVerificationTask extends ExtractionTask {
    public SliceVerificationTask(int sessionId) {
        super(sessionId);
    }
}
