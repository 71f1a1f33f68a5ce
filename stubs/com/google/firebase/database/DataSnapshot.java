// Stand-in for the realtime database's snapshot: the node read at a reference (query); the node iterates its children.
package com.google.firebase.database;

import com.google.firebase.database.snapshot.ChildKey;
import com.google.firebase.database.snapshot.Node;

public class DataSnapshot {
    public final Node node;
    public final DatabaseReference query;

    public DataSnapshot(Node node, DatabaseReference query) {
        this.node = node;
        this.query = query;
    }

    /** The snapshot of a child. */
    public DataSnapshot child(String key) {
        return new DataSnapshot(node.getImmediateChild(new ChildKey(key)), query.child(key));
    }

    /** The leaf value, or null. */
    public Object getValue() {
        return node.getValue();
    }
}
