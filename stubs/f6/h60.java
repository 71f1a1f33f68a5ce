// Stand-in for the ad service's native ad view delegate: its JSON, its asset views by name, clicks and touches.
package f6;

import android.view.View;

import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.util.Map;

public interface h60 extends View.OnClickListener, View.OnTouchListener {
    JSONObject W();

    JSONObject U();

    Map<String, WeakReference<View>> Y();
}
