/*
 * A session's pack-completion task, carrying the pack name, version and token in the order that
 * CompletionNotifier.Callback takes them.
 */
package extraction;

public class PackCompletionTask extends ExtractionTask {
    public final String packName;
    public final long version;
    public final String token;

    public PackCompletionTask(int sessionId, String packName, long version, String token) {
        super(sessionId);
        this.packName = packName;
        this.version = version;
        this.token = token;
    }
}
