/*
 * A slice patch step that carries nothing beyond the inherited session id.
 */
package extraction;

public class SlicePatchTask extends ExtractionTask {
    public SlicePatchTask(int sessionId) {
        super(sessionId);
    }
}
