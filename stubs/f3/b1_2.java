// Stand-in for the media engine's playback info: timeline a, playing and loading period b and k,
// buffered position q in microseconds.
package f3;

public class b1_2 {
    public final x1_2 a = new x1_2();
    public final a_2 b = new a_2();
    public final a_2 k = b;
    public long q = -9223372036854775807L;

    /** A media period id: period uid a, ad group b (-1 when not an ad), window sequence d. */
    public static class a_2 {
        public Object a;
        public int b = -1;
        public long d;

        public boolean a() {
            return b != -1;
        }
    }
}
