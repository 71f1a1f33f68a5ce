// Stand-in for the realtime database's compound write: pending node writes (writeTree) kept by path.
package com.google.firebase.database.core;

import com.google.firebase.database.core.utilities.ImmutableTree;
import com.google.firebase.database.snapshot.ChildKey;
import com.google.firebase.database.snapshot.Node;

import java.util.Map;

public class CompoundWrite {
    public final ImmutableTree writeTree;

    public CompoundWrite() {
        this(ImmutableTree.EMPTY);
    }

    private CompoundWrite(ImmutableTree writes) {
        this.writeTree = writes;
    }

    /** These writes plus the node at the path: it replaces the writes below the path, or goes into a write above it. */
    public CompoundWrite addWrite(Path path, Node node) {
        Path rootmost = new Path();
        Path relative = path;
        while (writeTree.subtree(rootmost).value == null && !relative.isEmpty()) {
            rootmost = rootmost.child(relative.getFront());
            relative = relative.popFront();
        }
        Object written = writeTree.subtree(rootmost).value;
        if (written == null) {
            return new CompoundWrite(writeTree.setTree(path, new ImmutableTree(node)));
        }
        Node updated = applySubtreeWrite(ImmutableTree.EMPTY.setTree(relative, new ImmutableTree(node)), (Node) written);
        return new CompoundWrite(writeTree.setTree(rootmost, new ImmutableTree(updated)));
    }

    /** The writes below the relative path. */
    public CompoundWrite childCompoundWrite(Path path) {
        Node complete = getCompleteNode(path);
        return complete != null ? new CompoundWrite(new ImmutableTree(complete)) : new CompoundWrite(writeTree.subtree(path));
    }

    /** The node as the writes leave it. */
    public Node apply(Node node) {
        return applySubtreeWrite(writeTree, node);
    }

    /** The node at the path when a write covers it whole, else null. */
    public Node getCompleteNode(Path path) {
        ImmutableTree tree = writeTree;
        Path rest = path;
        while (tree.value == null) {
            if (rest.isEmpty()) {
                return null;
            }
            tree = tree.subtree(new Path(rest.getFront()));
            rest = rest.popFront();
        }
        return ((Node) tree.value).getChild(rest);
    }

    public boolean isEmpty() {
        return writeTree.isEmpty();
    }

    private static Node applySubtreeWrite(ImmutableTree writes, Node node) {
        if (writes.value != null) {
            return (Node) writes.value;
        }
        for (Map.Entry<ChildKey, ImmutableTree> child : writes.children) {
            node = node.updateImmediateChild(child.getKey(), applySubtreeWrite(child.getValue(), node.getImmediateChild(child.getKey())));
        }
        return node;
    }
}
