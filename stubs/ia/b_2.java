// Stand-in for a library wrapper around a c_2 (a).
package ia;

public class b_2 {
    public final c_2 a;

    public b_2(c_2 a) {
        this.a = a;
    }
}
