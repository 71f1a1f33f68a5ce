// Stand-in for the media engine's progressive extractor factory (made and passed through only).
package s2;

public class b_2 {
    public b_2(k3.g_2 extractorsFactory) {
    }
}
