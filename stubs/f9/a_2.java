// Stand-in for the realtime database's cache node: a cached node (a.a) and whether it is complete.
package f9;

import i9.b_2;
import i9.g_2;
import i9.n_2;

public class a_2 {
    public final Indexed a;
    private final boolean fullyInitialized;

    public a_2(n_2 node, boolean fullyInitialized) {
        this.a = new Indexed(node);
        this.fullyInitialized = fullyInitialized;
    }

    /** Whether the cache holds the child whole: all of the node is cached, or this child is. */
    public boolean a(b_2 key) {
        return fullyInitialized || a.a.g(key) != g_2.e;
    }

    /** The cached node. */
    public static class Indexed {
        public final n_2 a;

        public Indexed(n_2 a) {
            this.a = a;
        }
    }
}
