// Stand-in for the realtime database's path: the child keys from the root, in order.
package com.google.firebase.database.core;

import com.google.firebase.database.snapshot.ChildKey;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class Path implements Iterable<ChildKey> {
    private final List<ChildKey> keys;

    public Path(ChildKey... keys) {
        this(Arrays.asList(keys));
    }

    private Path(List<ChildKey> keys) {
        this.keys = keys;
    }

    /** This path with one more key at its end. */
    public Path child(ChildKey key) {
        List<ChildKey> joined = new ArrayList<>(keys);
        joined.add(key);
        return new Path(joined);
    }

    /** This path followed by the given relative path. */
    public Path child(Path relative) {
        List<ChildKey> joined = new ArrayList<>(keys);
        joined.addAll(relative.keys);
        return new Path(joined);
    }

    public boolean isEmpty() {
        return keys.isEmpty();
    }

    public ChildKey getFront() {
        return keys.get(0);
    }

    /** The path below the first key. */
    public Path popFront() {
        return new Path(keys.subList(1, keys.size()));
    }

    @Override
    public Iterator<ChildKey> iterator() {
        return keys.iterator();
    }
}
