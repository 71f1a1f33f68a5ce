// Stand-in for the ad service's client singletons (never contacts a server).
package f6;

public class ne {
    public static final ne f = new ne();
    public final me b = new me();
}
