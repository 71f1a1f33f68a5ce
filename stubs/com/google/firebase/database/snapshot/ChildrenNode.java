// Stand-in for the realtime database's nodes: a leaf value or sorted children; EmptyNode is the empty one.
package com.google.firebase.database.snapshot;

import com.google.firebase.database.core.Path;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * getValue gives null for a node with children, unlike the library, where such a node's value is a
 * map of its children's values; here only a leaf yields a value.
 */
public class ChildrenNode implements Node {
    private final Object value;
    private final TreeMap<ChildKey, Node> children;

    ChildrenNode(Object value, TreeMap<ChildKey, Node> children) {
        this.value = value;
        this.children = children;
    }

    public static Node leaf(Object value) {
        return value == null ? EmptyNode.Empty() : new ChildrenNode(value, new TreeMap<>());
    }

    /** Builds the tree of a JSON value: objects and arrays (keyed by index) become children. */
    public static Node fromJson(Object json) {
        Node node = EmptyNode.Empty();
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // A ".priority" key becomes an ordinary child here, where the library reads it as
                // the node's priority.
                node = node.updateImmediateChild(new ChildKey(key), fromJson(object.opt(key)));
            }
            return node;
        }
        if (json instanceof JSONArray) {
            JSONArray array = (JSONArray) json;
            for (int i = 0; i < array.length(); i++) {
                node = node.updateImmediateChild(new ChildKey(String.valueOf(i)), fromJson(array.opt(i)));
            }
            return node;
        }
        return json == JSONObject.NULL ? EmptyNode.Empty() : leaf(json);
    }

    @Override
    public boolean isLeafNode() {
        return value != null;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public Node getImmediateChild(ChildKey key) {
        Node child = children.get(key);
        return child == null ? EmptyNode.Empty() : child;
    }

    @Override
    public Node updateImmediateChild(ChildKey key, Node child) {
        TreeMap<ChildKey, Node> copy = new TreeMap<>(children);
        if (child == null || child == EmptyNode.Empty()) {
            copy.remove(key);
        } else {
            copy.put(key, child);
        }
        return copy.isEmpty() ? EmptyNode.Empty() : new ChildrenNode(null, copy);
    }

    @Override
    public Node getChild(Path path) {
        Node node = this;
        for (ChildKey key : path) {
            node = node.getImmediateChild(key);
        }
        return node;
    }

    @Override
    public Iterator<NamedNode> iterator() {
        List<NamedNode> named = new ArrayList<>();
        for (Map.Entry<ChildKey, Node> child : children.entrySet()) {
            named.add(new NamedNode(child.getKey(), child.getValue()));
        }
        return named.iterator();
    }
}
