/*
 * Exercises TaggedWrapper, whose constructor overloads each set up a different job: a file lock, a
 * resource string lookup, merging pending writes over server data, ad web view and click events,
 * mediation failure reporting, and small hand-offs to what the caller passed. Callbacks append to
 * calls, so most tests finish by comparing that log as one string, order included.
 */
package app.database;

import static org.junit.Assert.*;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.internal.ads.*;
import com.google.firebase.database.core.*;
import com.google.firebase.database.core.view.CacheNode;
import com.google.firebase.database.snapshot.*;

import f6.*;
import f6.fy;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import p6.g5_2;

import z7.*;

import java.lang.ref.WeakReference;
import java.nio.channels.FileChannel;
import java.util.*;

// The test is the web view, ad view, mediation listener and callback the wrappers call.
@RunWith(RobolectricTestRunner.class)
public class TaggedWrapperTest implements jh, h60, yc, vu0 {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> calls = new ArrayList<>();
    private final JSONObject adJson = new JSONObject();
    private Map<String, WeakReference<View>> adViews;

    @Test
    public void createLockHoldsTheFileUntilAcquireFileLockReleasesIt() {
        TaggedWrapper held = TaggedWrapper.createLock(context, "sync.lock");
        // While the first lock is held, a second createLock on the same name returns null.
        assertNull(TaggedWrapper.createLock(context, "sync.lock"));

        // acquireFileLock closes the channel kept in first, after which the name can be locked
        // again.
        held.acquireFileLock();
        assertFalse(((FileChannel) held.first).isOpen());
        assertNotNull(TaggedWrapper.createLock(context, "sync.lock"));
    }

    @Test
    public void getStringFindsTheAppsStringsByName() {
        TaggedWrapper strings = new TaggedWrapper(context);
        assertTrue(strings.getString("common_google_play_services_unknown_issue").contains("Google Play services"));
        // An unknown resource name yields null rather than an exception.
        assertNull(strings.getString("no_such_string"));
    }

    @Test
    public void pendingWritesOverlayTheServerChildren() throws Exception {
        Path items = path("items");
        WriteTree tree = new WriteTree();
        // Pending writes: b replaced with 20, y added inside c, and d added where the server has
        // nothing.
        tree.visibleWrites = tree.visibleWrites.addWrite(items.child(key("b")), ChildrenNode.leaf(20))
                .addWrite(items.child(key("c")).child(key("y")), ChildrenNode.leaf(5))
                .addWrite(items.child(key("d")), ChildrenNode.leaf(1));
        Node server = node("{\"a\":1,\"b\":2,\"c\":{\"x\":3}}");
        TaggedWrapper merges = new TaggedWrapper(items, tree);

        // Both merge paths must agree: server values a and c.x survive, b shows 20, y joins x
        // under c, and d appears.
        for (Node merged : new Node[] {merges.buildMergedSnapshot(server), merges.mergeWithServer(server)}) {
            assertEquals("{a:1,b:20,c:{x:3,y:5},d:1}", render(merged));
        }
        // Single-child lookups apply the same writes: c gains y, b reads 20, and e, absent
        // everywhere, gives null.
        assertEquals("{x:3,y:5}", render(merges.lookupSnapshot(key("c"), new CacheNode(server, true))));
        assertEquals(20, merges.lookupSnapshot(key("b"), new CacheNode(server, false)).getValue());
        assertNull(merges.lookupSnapshot(key("e"), new CacheNode(server, false)));
        // c and a come back merged, while b, written locally over a server value, gives null.
        assertEquals("{x:3,y:5}", render(merges.computeChildEvent(path("c"), null, server)));
        assertEquals(1, merges.computeChildEvent(path("a"), null, server).getValue());
        assertNull(merges.computeChildEvent(path("b"), null, server));
        assertEquals(20, merges.getCompleteServerCache(path("b")).getValue());

        // A write at items itself replaces the whole subtree, hiding both server children and the
        // earlier writes.
        tree.visibleWrites = tree.visibleWrites.addWrite(items, node("{\"z\":9}"));
        assertEquals("{z:9}", render(merges.buildMergedSnapshot(server)));
    }

    @Test
    public void jsEventsAndClicksReachTheWebViewAndTheAdView() {
        TaggedWrapper events = new TaggedWrapper(this, "load");
        // Each dispatch sends one named JSON event to the web view; only the error payload also
        // carries the load action given to the constructor.
        events.dispatchErrorEvent("timeout");
        events.dispatchScreenInfo(320, 480, 300, 400, 2f, 1);
        events.dispatchSizeChange(1, 2, 30, 40);
        events.dispatchStateChange("expanded");
        new TaggedWrapper(Collections.singletonMap("k", "v")).g(this);

        FrameLayout group = new FrameLayout(context);
        TaggedWrapper clicks = new TaggedWrapper(this, group);
        // This e() runs before adViews is set and records no click; the next finds the view under
        // key 1003 and clicks it.
        clicks.e();
        adViews = Collections.singletonMap("1003", new WeakReference<>(group));
        clicks.e();
        clicks.h(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // Both accessors hand back the test's adJson, which W and U both return.
        assertSame(adJson, clicks.d());
        assertSame(adJson, clicks.zza());
        assertEquals("[onError {\"message\":\"timeout\",\"action\":\"load\"},"
                + " onScreenInfoChanged {\"width\":320,\"height\":480,\"maxSizeWidth\":300,\"maxSizeHeight\":400,"
                + "\"density\":2,\"rotation\":1}, onSizeChanged {\"x\":1,\"y\":2,\"width\":30,\"height\":40},"
                + " onStateChanged {\"state\":\"expanded\"}, sendMessageToNativeJs {k=v}, click true, touch]", calls.toString());
    }

    @Test
    public void mediationFailureIsLoggedAndForwarded() {
        // The failure is logged under the Ads tag, prefixed with the wrapped object's class name,
        // then forwarded as N3 with the AdError, X0 with code and message, and d0 with the code.
        new TaggedWrapper(new hd(new Object()), this).f(new AdError(3, "No fill", "ads"));
        assertEquals("java.lang.Objectfailed to load mediation ad: ErrorCode = 3. ErrorMessage = No fill. ErrorDomain = ads",
                ShadowLog.getLogsForTag("Ads").get(0).msg);
        assertEquals("[N3 true, X0 3 No fill, d0 3]", calls.toString());
    }

    @Test
    public void smallKindsHandOnToWhatTheCallerGave() {
        v5.j_2 owner = new v5.j_2();
        t6.j_2 listener = new t6.j_2();
        owner.b.add(listener);
        new TaggedWrapper(owner, listener).R(new t6.i_2());
        // After R the owner's list no longer holds the listener.
        assertTrue(owner.b.isEmpty());
        assertEquals("remote", new TaggedWrapper(() -> "remote").toString());

        dc holder = new dc();
        holder.g = 4;
        holder.f = () -> calls.add("old engine destroyable");
        xk engine = () -> calls.add("new engine destroyable");
        TaggedWrapper swap = new TaggedWrapper(holder, engine);
        // Two c calls starting from g at 4: only the old destroyable runs, once, the new engine's
        // is never called, and g ends at 0.
        swap.c(new nk());
        swap.c(new nk());
        assertEquals(0, holder.g);

        new TaggedWrapper(new a6.b_2(), () -> calls.add("action")).e();
        ki upstream = new vz(new byte[0]);
        hh source = (hh) new TaggedWrapper(() -> upstream, new byte[] {1, 2}).zza_5();
        // The built source's b is 2, matching the two bytes passed, and its c is the same
        // upstream.
        assertEquals(2, source.b);
        assertSame(upstream, source.c);

        TaggedWrapper settled = new TaggedWrapper(new fy(() -> calls.add("settled")), this);
        // g and K each run the settle callback first, then tell the test success or the failure's
        // message.
        settled.g(new xx());
        settled.K(new Exception("x"));
        s9_2 request = new s9_2();
        new TaggedWrapper(new sf0(sent -> calls.add("remote " + (sent == request))), request).zza_3();

        w1.g_2 map = new w1.g_2();
        l6.o_2 value = new l6.o_2();
        assertSame(value, new TaggedWrapper(map, "k").b(value).a.get("k"));
        // b returns a map holding the value under k, while the original map's a stays empty.
        assertTrue(map.a.isEmpty());
        // stopBackgroundTask calls g, logged as stopped, then the settings callback with false.
        new TaggedWrapper(new g5_2(() -> new g5_2.Settings(on -> calls.add("flag " + on)), null) {
            public void g() {
                calls.add("stopped");
            }
        }).stopBackgroundTask();
        assertEquals("[old engine destroyable, action, settled, success, settled, failure x, remote true, stopped, flag false]",
                calls.toString());
    }

    @Test
    public void registryKeepsTheFirstLargestRankOfEachListedKey() {
        w0_2 registry = new w0_2();
        t0_2 tie = new t0_2(1, "t");
        // Six records under keys r0 to r5 with only k and t requested: for k the largest rank 5
        // beats 2 and 3, for t the first of two rank-1 records is kept, and other is left out.
        for (t0_2 record : new t0_2[] {new t0_2(2, "k"), new t0_2(5, "k"), new t0_2(3, "k"), tie, new t0_2(1, "t"),
                new t0_2(7, "other")}) {
            registry.e.put("r" + registry.e.size(), record);
        }
        Map kept = (Map) new TaggedWrapper(registry, Arrays.asList("k", "t")).zza_2();
        assertEquals(5, ((t0_2) kept.get("k")).a);
        assertSame(tie, kept.get("t"));
        assertEquals(2, kept.size());
    }

    private static ChildKey key(String name) {
        return new ChildKey(name);
    }

    private static Path path(String name) {
        return new Path(key(name));
    }

    private static Node node(String json) throws Exception {
        return ChildrenNode.fromJson(new JSONObject(json));
    }

    /**
     * Leaves print as their value and inner nodes as braces of name:value pairs in the node's
     * iteration order, which the expected strings follow.
     */
    private static String render(Node node) {
        if (node.isLeafNode()) {
            return String.valueOf(node.getValue());
        }
        StringJoiner children = new StringJoiner(",", "{", "}");
        for (NamedNode child : node) {
            children.add(child.name.key + ":" + render(child.node));
        }
        return children.toString();
    }

    public void I(String event, JSONObject data) {
        calls.add(event + " " + data);
    }

    public void d(String name, Map params) {
        calls.add(name + " " + params);
    }

    public JSONObject W() {
        return adJson;
    }

    public JSONObject U() {
        return adJson;
    }

    public Map<String, WeakReference<View>> Y() {
        return adViews;
    }

    public void onClick(View view) {
        calls.add("click " + (view instanceof FrameLayout));
    }

    /**
     * ArrayList.add always returns true, so the touch is reported as handled.
     */
    public boolean onTouch(View view, MotionEvent event) {
        return calls.add("touch");
    }

    public void N3(Object error) {
        calls.add("N3 " + (error instanceof AdError));
    }

    public void X0(int code, String message) {
        calls.add("X0 " + code + " " + message);
    }

    public void d0(int code) {
        calls.add("d0 " + code);
    }

    public void d0(dynamic.WrappedObject<?> wrapped) {
    }

    public void g(Object result) {
        calls.add("success");
    }

    public void K(Throwable failure) {
        calls.add("failure " + failure.getMessage());
    }
}
