// Stand-in for the realtime database's child key: the key's name.
package com.google.firebase.database.snapshot;

/**
 * Keys sort as plain strings ("10" before "2"), unlike the library, which puts integer keys first
 * in numeric order.
 */
public class ChildKey implements Comparable<ChildKey> {
    public final String key;

    public ChildKey(String key) {
        this.key = key;
    }

    @Override
    public int compareTo(ChildKey other) {
        return key.compareTo(other.key);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ChildKey && key.equals(((ChildKey) other).key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }
}
