/*
 * A slice metadata step, identified only by its inherited session id.
 */
package extraction;

public class SliceMetadataTask extends ExtractionTask {
    public SliceMetadataTask(int sessionId) {
        super(sessionId);
    }
}
