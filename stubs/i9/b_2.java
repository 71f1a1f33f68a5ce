// Stand-in for the realtime database's child key: the key's name in field a.
package i9;

public class b_2 implements Comparable<b_2> {
    public final String a;

    public b_2(String a) {
        this.a = a;
    }

    @Override
    public int compareTo(b_2 other) {
        return a.compareTo(other.a);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof b_2 && a.equals(((b_2) other).a);
    }

    @Override
    public int hashCode() {
        return a.hashCode();
    }
}
