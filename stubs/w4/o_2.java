// Stand-in for the media engine's listener set: holders d, released flag g.
package w4;

import java.util.concurrent.CopyOnWriteArraySet;

public class o_2<T> {
    public boolean g;
    public final CopyOnWriteArraySet<c_2<T>> d = new CopyOnWriteArraySet<>();

    public static class c_2<T> {
        public final T a;

        public c_2(T listener) {
            a = listener;
        }
    }
}
