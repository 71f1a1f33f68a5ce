// Stand-in for the realtime database's cache node: a cached node and whether it is complete.
package com.google.firebase.database.core.view;

import com.google.firebase.database.snapshot.ChildKey;
import com.google.firebase.database.snapshot.EmptyNode;
import com.google.firebase.database.snapshot.IndexedNode;
import com.google.firebase.database.snapshot.Node;

public class CacheNode {
    public final IndexedNode indexedNode;
    private final boolean fullyInitialized;

    public CacheNode(Node node, boolean fullyInitialized) {
        this.indexedNode = new IndexedNode(node);
        this.fullyInitialized = fullyInitialized;
    }

    /** Whether the cache holds the child whole: all of the node is cached, or this child is. */
    public boolean isCompleteForChild(ChildKey key) {
        return fullyInitialized || indexedNode.node.getImmediateChild(key) != EmptyNode.Empty();
    }
}
