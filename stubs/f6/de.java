// Stand-in for the ad service's ad size (never contacts a server).
package f6;

public class de {

    /** The app-open ad size. */
    public static de r() {
        return new de();
    }
}
