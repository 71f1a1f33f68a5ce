// Stand-in for the realtime database's node: a leaf value, or children iterated in key order.
package i9;

public interface n_2 extends Iterable<m_2> {

    /** Whether this node is a leaf. */
    boolean s();

    /** The leaf value, or null for a node with children. */
    Object getValue();

    /** The immediate child, or the empty node. */
    n_2 g(b_2 key);

    /** A copy with the immediate child replaced; the empty node removes it. */
    n_2 p(b_2 key, n_2 child);

    /** The node at the relative path, or the empty node. */
    n_2 q(a9.i_2 path);
}
