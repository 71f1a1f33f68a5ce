// Stand-in for the ad service's app-open load callback wrapper (never contacts a server).
package f6;

import b5.a_2;

public class jb {
    public final a_2.a_3 a;
    public final String b;

    public jb(a_2.a_3 a, String b) {
        this.a = a;
        this.b = b;
    }
}
