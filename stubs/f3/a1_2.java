// Stand-in for the media engine's playback error: the error reported to onPlayerError.
package f3;

public class a1_2 extends Exception {
    public a1_2(Throwable cause) {
        super(cause);
    }
}
