// Stand-in for the realtime database's path: the child keys from the root, in order.
package a9;

import i9.b_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class i_2 implements Iterable<b_2> {
    private final List<b_2> keys;

    public i_2(b_2... keys) {
        this(Arrays.asList(keys));
    }

    private i_2(List<b_2> keys) {
        this.keys = keys;
    }

    /** This path with one more key at its end. */
    public i_2 h(b_2 key) {
        List<b_2> joined = new ArrayList<>(keys);
        joined.add(key);
        return new i_2(joined);
    }

    /** This path followed by the given relative path. */
    public i_2 f(i_2 relative) {
        List<b_2> joined = new ArrayList<>(keys);
        joined.addAll(relative.keys);
        return new i_2(joined);
    }

    public boolean isEmpty() {
        return keys.isEmpty();
    }

    public b_2 front() {
        return keys.get(0);
    }

    /** The path below the first key. */
    public i_2 popFront() {
        return new i_2(keys.subList(1, keys.size()));
    }

    @Override
    public Iterator<b_2> iterator() {
        return keys.iterator();
    }
}
