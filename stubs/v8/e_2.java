// Stand-in for the realtime database's reference: a path in the database a. A value listener gets
// one real GET of <base>/<path>.json, made off the main thread and answered on the main thread.
package v8;

import a9.n0_2;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.database.snapshot.ChildrenNode;
import com.google.firebase.database.snapshot.Node;

import org.json.JSONTokener;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class e_2 {
    public final h_2 a;
    private final String path;
    private static final List<o_2> listeners = new CopyOnWriteArrayList<>();

    public e_2(h_2 a, String path) {
        this.a = a;
        this.path = path;
    }

    public e_2 e(String child) {
        return new e_2(a, path.isEmpty() ? child : path + "/" + child);
    }

    /** The path this reference reads. */
    public String b() {
        return path;
    }

    public void a(n0_2 registration) {
        o_2 listener = registration.b;
        listeners.add(listener);
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try (InputStream in = new URL(a.baseUrl() + "/" + registration.c + ".json").openStream()) {
                Node node = ChildrenNode.fromJson(new JSONTokener(new String(in.readAllBytes(), StandardCharsets.UTF_8)).nextValue());
                main.post(() -> {
                    if (listeners.contains(listener)) listener.onDataChange(new b_2(node, this));
                });
            } catch (Exception e) {
                main.post(() -> {
                    if (listeners.contains(listener)) listener.onCancelled(new c_2(e));
                });
            }
        }).start();
    }

    /** Removes the listener: no more data reaches it. */
    public void c(o_2 listener) {
        listeners.remove(listener);
    }
}
