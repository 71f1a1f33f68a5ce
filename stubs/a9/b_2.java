// Stand-in for the realtime database's compound write: pending node writes (a) kept by path.
package a9;

import d9.c_2;

import i9.n_2;

import java.util.Map;

public class b_2 {
    public final c_2 a;

    public b_2() {
        this(c_2.EMPTY);
    }

    private b_2(c_2 writes) {
        this.a = writes;
    }

    /** These writes plus the node at the path: it replaces the writes below the path, or goes into a write above it. */
    public b_2 addWrite(i_2 path, n_2 node) {
        i_2 rootmost = new i_2();
        i_2 relative = path;
        while (a.subtree(rootmost).a == null && !relative.isEmpty()) {
            rootmost = rootmost.h(relative.front());
            relative = relative.popFront();
        }
        Object written = a.subtree(rootmost).a;
        if (written == null) {
            return new b_2(a.setTree(path, new c_2(node)));
        }
        n_2 updated = apply(c_2.EMPTY.setTree(relative, new c_2(node)), (n_2) written);
        return new b_2(a.setTree(rootmost, new c_2(updated)));
    }

    /** The writes below the relative path. */
    public b_2 o(i_2 path) {
        n_2 complete = C(path);
        return complete != null ? new b_2(new c_2(complete)) : new b_2(a.subtree(path));
    }

    /** The node as the writes leave it. */
    public n_2 h(n_2 node) {
        return apply(a, node);
    }

    /** The node at the path when a write covers it whole, else null. */
    public n_2 C(i_2 path) {
        c_2 tree = a;
        i_2 rest = path;
        while (tree.a == null) {
            if (rest.isEmpty()) {
                return null;
            }
            tree = tree.subtree(new i_2(rest.front()));
            rest = rest.popFront();
        }
        return ((n_2) tree.a).q(rest);
    }

    public boolean isEmpty() {
        return a.isEmpty();
    }

    private static n_2 apply(c_2 writes, n_2 node) {
        if (writes.a != null) {
            return (n_2) writes.a;
        }
        for (Map.Entry<i9.b_2, c_2> child : writes.b) {
            node = node.p(child.getKey(), apply(child.getValue(), node.g(child.getKey())));
        }
        return node;
    }
}
