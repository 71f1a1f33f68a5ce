// Stand-in for the realtime database's node: a leaf value, or children iterated in key order.
package com.google.firebase.database.snapshot;

import com.google.firebase.database.core.Path;

public interface Node extends Iterable<NamedNode> {

    boolean isLeafNode();

    /** The leaf value, or null for a node with children. */
    Object getValue();

    /** The immediate child, or the empty node. */
    Node getImmediateChild(ChildKey key);

    /** A copy with the immediate child replaced; the empty node removes it. */
    Node updateImmediateChild(ChildKey key, Node child);

    /** The node at the relative path, or the empty node. */
    Node getChild(Path path);
}
