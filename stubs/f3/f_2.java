// Stand-in for the media engine's base player: seekTo(positionMs) is o.
package f3;

public abstract class f_2 {
    public abstract void o(long positionMs);
}
