// Stand-in for the realtime database's snapshot: the node read at reference b; a iterates its children.
package v8;

import i9.m_2;
import i9.n_2;

public class b_2 {
    public final n_2 a;
    public final e_2 b;

    public b_2(n_2 a, e_2 b) {
        this.a = a;
        this.b = b;
    }

    /** The snapshot of a child. */
    public b_2 a(String key) {
        return new b_2(a.g(new i9.b_2(key)), b.e(key));
    }

    /** The leaf value, or null. */
    public Object c() {
        return a.getValue();
    }
}
