// Stand-in for the ad service's immutable list.
package com.google.android.gms.internal.ads;

public abstract class hp<E> {
}
