// Stand-in for the media engine's assertions: checkState is d.
package w4;

public class a_2 {
    public static void d(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
