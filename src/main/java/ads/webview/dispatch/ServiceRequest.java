package ads.webview.dispatch;

import android.content.Context;

/** An ad-service request: the tracker knows it by context, name and data. */
public class ServiceRequest {
    public Context context;
    public String name;
    public Object data;
}
