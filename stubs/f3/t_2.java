// Stand-in for the media engine's player interface and its builder.
package f3;

import android.content.Context;

public interface t_2 {

    /** The builder: the suppliers it is given are kept, build-once flag o. */
    class b_2 {
        public final Context a;
        public boolean o;
        public v_2 d;
        public v_2 e;

        public b_2(Context context) {
            a = context;
        }
    }
}
