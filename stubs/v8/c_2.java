// Stand-in for the realtime database's error: the cause of a failed read.
package v8;

public class c_2 {
    public final Exception a;

    public c_2(Exception a) {
        this.a = a;
    }
}
