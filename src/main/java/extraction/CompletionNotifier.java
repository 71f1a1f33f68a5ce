/*
 * Holds the callback that receives a pack's name, version and token.
 */
package extraction;

public class CompletionNotifier {
    public Callback callback;

    public interface Callback {
        void notifyComplete(String packName, long version, String token);
    }
}
