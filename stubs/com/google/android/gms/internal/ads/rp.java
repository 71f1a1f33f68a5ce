// Stand-in for the ad service's array-backed immutable list: d items, read with get.
package com.google.android.gms.internal.ads;

public class rp<E> extends hp<E> {
    public final int d;
    private final Object[] items;

    public rp(Object... items) {
        this.items = items.clone();
        this.d = items.length;
    }

    @SuppressWarnings("unchecked")
    public E get(int index) {
        return (E) items[index];
    }
}
