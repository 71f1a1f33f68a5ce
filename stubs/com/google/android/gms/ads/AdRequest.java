// Stand-in for the ad service's ad request (never contacts a server).
package z4;

import f6.we;

public class d_2 {
    public final we a = new we();

    public d_2(a_2 builder) {
    }

    /** The request builder. */
    public static class a_2 {
    }
}
