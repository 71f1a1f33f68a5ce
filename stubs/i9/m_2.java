// Stand-in for the realtime database's named node: a child key and the node under it.
package i9;

public class m_2 {
    public final b_2 a;
    public final n_2 b;

    public m_2(b_2 a, n_2 b) {
        this.a = a;
        this.b = b;
    }
}
