// Stand-in for the ad service's request converter (never contacts a server): the request goes as it is.
package f6;

import android.content.Context;

public class ce {
    public static final ce a = new ce();

    public we a(Context context, we request) {
        return request;
    }
}
