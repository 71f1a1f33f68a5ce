// Stand-in for the media engine's default track selector (made and passed through only).
package t4;

import android.content.Context;

public class h_2 {
    public h_2(Context context) {
    }
}
