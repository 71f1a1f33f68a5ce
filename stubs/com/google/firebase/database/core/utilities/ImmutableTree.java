// Stand-in for the realtime database's immutable tree: a value at the root and subtrees under child keys.
package com.google.firebase.database.core.utilities;

import com.google.firebase.database.core.Path;
import com.google.firebase.database.snapshot.ChildKey;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Values are untyped Objects, and setTree keeps an emptied child under its key, unlike the
 * library, which drops it, so isEmpty can be false with nothing stored.
 */
public class ImmutableTree {
    public static final ImmutableTree EMPTY = new ImmutableTree(null);

    public final Object value;
    public final Set<Map.Entry<ChildKey, ImmutableTree>> children;
    private final TreeMap<ChildKey, ImmutableTree> childrenByKey;

    public ImmutableTree(Object value) {
        this(value, new TreeMap<>());
    }

    private ImmutableTree(Object value, TreeMap<ChildKey, ImmutableTree> childrenByKey) {
        this.value = value;
        this.childrenByKey = childrenByKey;
        this.children = Collections.unmodifiableSet(childrenByKey.entrySet());
    }

    public boolean isEmpty() {
        return value == null && childrenByKey.isEmpty();
    }

    public ImmutableTree subtree(Path path) {
        if (path.isEmpty()) {
            return this;
        }
        ImmutableTree child = childrenByKey.get(path.getFront());
        return child == null ? EMPTY : child.subtree(path.popFront());
    }

    /** A copy with the subtree at the path replaced by the given tree. */
    public ImmutableTree setTree(Path path, ImmutableTree tree) {
        if (path.isEmpty()) {
            return tree;
        }
        TreeMap<ChildKey, ImmutableTree> copy = new TreeMap<>(childrenByKey);
        copy.put(path.getFront(), childrenByKey.getOrDefault(path.getFront(), EMPTY).setTree(path.popFront(), tree));
        return new ImmutableTree(value, copy);
    }
}
