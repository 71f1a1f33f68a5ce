// Stand-in for a library keyed container: l copies it, p puts a value; the entries are in a.
package w1;

import l6.o_2;

import java.util.HashMap;
import java.util.Map;

public class g_2 {
    public final Map<String, o_2> a = new HashMap<>();

    public g_2 l() {
        g_2 copy = new g_2();
        copy.a.putAll(a);
        return copy;
    }

    public void p(String key, o_2 value) {
        a.put(key, value);
    }
}
