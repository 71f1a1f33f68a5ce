// Stand-in for the realtime database's empty node: no value and no children.
package com.google.firebase.database.snapshot;

import java.util.TreeMap;

public class EmptyNode extends ChildrenNode {
    private static final EmptyNode empty = new EmptyNode();

    private EmptyNode() {
        super(null, new TreeMap<>());
    }

    public static EmptyNode Empty() {
        return empty;
    }
}
