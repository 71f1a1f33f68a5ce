// Stand-in for the realtime database's named node: a child key and the node under it.
package com.google.firebase.database.snapshot;

public class NamedNode {
    public final ChildKey name;
    public final Node node;

    public NamedNode(ChildKey name, Node node) {
        this.name = name;
        this.node = node;
    }
}
