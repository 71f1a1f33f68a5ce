// Stand-in for the realtime database's node tree: a leaf value or sorted children; e is the empty node.
package i9;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class g_2 implements n_2 {
    public static final n_2 e = new g_2(null, new TreeMap<>());

    private final Object value;
    private final TreeMap<b_2, n_2> children;

    private g_2(Object value, TreeMap<b_2, n_2> children) {
        this.value = value;
        this.children = children;
    }

    public static n_2 leaf(Object value) {
        return value == null ? e : new g_2(value, new TreeMap<>());
    }

    /** Builds the tree of a JSON value: objects and arrays (keyed by index) become children. */
    public static n_2 fromJson(Object json) {
        n_2 node = e;
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                node = node.p(new b_2(key), fromJson(object.opt(key)));
            }
            return node;
        }
        if (json instanceof JSONArray) {
            JSONArray array = (JSONArray) json;
            for (int i = 0; i < array.length(); i++) {
                node = node.p(new b_2(String.valueOf(i)), fromJson(array.opt(i)));
            }
            return node;
        }
        return json == JSONObject.NULL ? e : leaf(json);
    }

    @Override
    public boolean s() {
        return value != null;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public n_2 g(b_2 key) {
        n_2 child = children.get(key);
        return child == null ? e : child;
    }

    @Override
    public n_2 p(b_2 key, n_2 child) {
        TreeMap<b_2, n_2> copy = new TreeMap<>(children);
        if (child == null || child == e) {
            copy.remove(key);
        } else {
            copy.put(key, child);
        }
        return copy.isEmpty() ? e : new g_2(null, copy);
    }

    @Override
    public n_2 q(a9.i_2 path) {
        n_2 node = this;
        for (b_2 key : path) {
            node = node.g(key);
        }
        return node;
    }

    @Override
    public Iterator<m_2> iterator() {
        List<m_2> named = new ArrayList<>();
        for (Map.Entry<b_2, n_2> child : children.entrySet()) {
            named.add(new m_2(child.getKey(), child.getValue()));
        }
        return named.iterator();
    }
}
