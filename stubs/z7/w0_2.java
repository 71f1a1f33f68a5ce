// Stand-in for a library registry: its records (e) in the order they were added.
package z7;

import java.util.LinkedHashMap;
import java.util.Map;

public class w0_2 {
    public final Map<String, t0_2> e = new LinkedHashMap<>();
}
