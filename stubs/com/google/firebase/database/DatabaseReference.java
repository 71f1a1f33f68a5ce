// Stand-in for the realtime database's reference: a path in the database (repo). A value listener gets
// one real GET of <base>/<path>.json, made off the main thread and answered on the main thread.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.database.core.ValueEventRegistration;
import com.google.firebase.database.snapshot.ChildrenNode;
import com.google.firebase.database.snapshot.Node;

import org.json.JSONTokener;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DatabaseReference {
    public final FirebaseDatabase repo;
    private final String path;
    private static final List<ValueEventListener> listeners = new CopyOnWriteArrayList<>();

    public DatabaseReference(FirebaseDatabase repo, String path) {
        this.repo = repo;
        this.path = path;
    }

    public DatabaseReference child(String child) {
        return new DatabaseReference(repo, path.isEmpty() ? child : path + "/" + child);
    }

    /** The path this reference reads. */
    public String getSpec() {
        return path;
    }

    public void addEventRegistration(ValueEventRegistration registration) {
        ValueEventListener listener = registration.eventListener;
        listeners.add(listener);
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try (InputStream in = new URL(repo.baseUrl() + "/" + registration.spec + ".json").openStream()) {
                Node node = ChildrenNode.fromJson(new JSONTokener(new String(in.readAllBytes(), StandardCharsets.UTF_8)).nextValue());
                main.post(() -> {
                    if (listeners.contains(listener)) listener.onDataChange(new DataSnapshot(node, this));
                });
            } catch (Exception e) {
                main.post(() -> {
                    if (listeners.contains(listener)) listener.onCancelled(new DatabaseError(e));
                });
            }
        }).start();
    }

    /** Removes the listener: no more data reaches it. */
    public void removeEventListener(ValueEventListener listener) {
        listeners.remove(listener);
    }
}
