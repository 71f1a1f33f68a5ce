// Stand-in for the media engine's supplier of a value captured at build time.
package f3;

public class v_2 {
    public final Object a;

    public v_2(Object value) {
        a = value;
    }
}
