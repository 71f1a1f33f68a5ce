// Stand-in for the realtime database's indexed node: the node it wraps.
package com.google.firebase.database.snapshot;

public class IndexedNode {
    public final Node node;

    public IndexedNode(Node node) {
        this.node = node;
    }
}
