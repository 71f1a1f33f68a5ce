// Stand-in for the realtime database's snapshot: the node read at reference b; a iterates its children.
package v8;

import com.google.firebase.database.snapshot.ChildKey;
import com.google.firebase.database.snapshot.Node;

public class b_2 {
    public final Node a;
    public final e_2 b;

    public b_2(Node a, e_2 b) {
        this.a = a;
        this.b = b;
    }

    /** The snapshot of a child. */
    public b_2 a(String key) {
        return new b_2(a.getImmediateChild(new ChildKey(key)), b.e(key));
    }

    /** The leaf value, or null. */
    public Object c() {
        return a.getValue();
    }
}
