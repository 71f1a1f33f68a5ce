/*
 * A slice merge step, identified only by the session id it inherits.
 */
package extraction;

public class SliceMergeTask extends ExtractionTask {
    public SliceMergeTask(int sessionId) {
        super(sessionId);
    }
}
