// Stand-in for the ad web view's client: receives the ad messages (GMSG) sent to the view.
package com.google.android.gms.internal.ads;

import android.net.Uri;

public interface kh {
    void y(Uri uri);
}
