/*
 * A slice extraction step, known only by its session id.
 */
package extraction;

public class SliceExtractionTask extends ExtractionTask {
    public SliceExtractionTask(int sessionId) {
        super(sessionId);
    }
}
