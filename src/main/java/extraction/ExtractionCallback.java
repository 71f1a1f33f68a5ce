/*
 * A callback told, by session id, that an extraction session failed.
 */
package extraction;

public interface ExtractionCallback {
    void onSessionFailed(int sessionId);
}
