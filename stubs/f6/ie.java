// Stand-in for the ad service's orientation parcel (never contacts a server).
package f6;

public class ie {
    public final int a;

    public ie(int a) {
        this.a = a;
    }
}
