// Stand-in for the ad service's native ad click handler: its JSON, a click and a touch.
package f6;

import android.view.MotionEvent;

import org.json.JSONObject;

public interface ph {
    JSONObject d();

    JSONObject zza();

    void e();

    void h(MotionEvent event);
}
