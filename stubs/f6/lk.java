// Stand-in for the ad service's JS event sink: I fires a named event with its JSON.
package f6;

import org.json.JSONObject;

public interface lk {
    void I(String event, JSONObject data);
}
