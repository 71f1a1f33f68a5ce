// Stand-in for the realtime database's immutable tree: a value at the root (a) and subtrees under child keys (b).
package d9;

import a9.i_2;

import i9.b_2;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class c_2 {
    public static final c_2 EMPTY = new c_2(null);

    public final Object a;
    public final Set<Map.Entry<b_2, c_2>> b;
    private final TreeMap<b_2, c_2> children;

    public c_2(Object value) {
        this(value, new TreeMap<>());
    }

    private c_2(Object value, TreeMap<b_2, c_2> children) {
        this.a = value;
        this.children = children;
        this.b = Collections.unmodifiableSet(children.entrySet());
    }

    public boolean isEmpty() {
        return a == null && children.isEmpty();
    }

    public c_2 subtree(i_2 path) {
        if (path.isEmpty()) {
            return this;
        }
        c_2 child = children.get(path.front());
        return child == null ? EMPTY : child.subtree(path.popFront());
    }

    /** A copy with the subtree at the path replaced by the given tree. */
    public c_2 setTree(i_2 path, c_2 tree) {
        if (path.isEmpty()) {
            return tree;
        }
        TreeMap<b_2, c_2> copy = new TreeMap<>(children);
        copy.put(path.front(), children.getOrDefault(path.front(), EMPTY).setTree(path.popFront(), tree));
        return new c_2(a, copy);
    }
}
