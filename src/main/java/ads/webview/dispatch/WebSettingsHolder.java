/*
 * Holds a user agent string, with a static field for one shared holder instance.
 */
package ads.webview.dispatch;

import android.annotation.TargetApi;
import android.os.Build;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
public final class WebSettingsHolder {

    public static WebSettingsHolder instance;
    public String userAgent;

}
