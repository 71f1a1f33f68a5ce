/*
 * Pairs a kind number with two untyped slots, first and second, which the methods cast back to
 * whatever the matching constructor stored. The kinds do unrelated jobs: holding a cross-process
 * file lock, looking up string resources by name, sending JSON events to a listener, layering
 * Firebase database writes over server nodes, and forwarding callbacks to wrapped objects. Only c,
 * K, g, e and toString check kind; the rest assume the slots already hold the right types. Callers
 * must call only the methods that belong to the kind they built.
 */
package app.database;

import android.content.Context;
import android.content.res.Resources;
import android.os.RemoteException;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.galtario.ceramahustadzahmumpuni.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.internal.ads.dc;
import com.google.android.gms.internal.ads.hd;
import com.google.android.gms.internal.ads.hh;
import com.google.android.gms.internal.ads.hn;
import com.google.android.gms.internal.ads.hp;
import com.google.android.gms.internal.ads.jh;
import com.google.android.gms.internal.ads.ki;
import com.google.android.gms.internal.ads.n8_2;
import com.google.android.gms.internal.ads.rp;
import com.google.android.gms.internal.ads.s9_2;
import com.google.android.gms.internal.ads.vz;
import com.google.android.gms.internal.ads.yc;
import com.google.android.gms.internal.ads.zi;

import com.google.firebase.database.core.CompoundWrite;
import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.WriteTree;
import com.google.firebase.database.core.utilities.ImmutableTree;
import com.google.firebase.database.core.utilities.Utilities;
import com.google.firebase.database.core.view.CacheNode;
import com.google.firebase.database.snapshot.ChildKey;
import com.google.firebase.database.snapshot.EmptyNode;
import com.google.firebase.database.snapshot.NamedNode;
import com.google.firebase.database.snapshot.Node;

import f6.co;
import f6.e10;
import f6.fy;
import f6.h60;
import f6.iv0;
import f6.lk;
import f6.lp;
import f6.nk;
import f6.ph;
import f6.sf0;
import f6.v31;
import f6.vu0;
import f6.w31;
import f6.we0;
import f6.wg;
import f6.xk;
import f6.xx;

import ads.webview.dispatch.l0_2;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.ref.WeakReference;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import l6.o_2;
import l6.z_2;

import org.json.JSONException;
import org.json.JSONObject;

import p6.d5_2;
import p6.g5_2;

import z7.t0_2;
import z7.v0_2;
import z7.w0_2;

// The kind chosen by the constructor selects which behaviour each method performs on the two wrapped objects.
public class TaggedWrapper implements t6.d_2,
	lp,
	com.google.android.gms.ads.mediation.b_2,
	e10,
	vu0,
	ph,
	hn,
	we0,
	z_2,
	v0_2 {
	public final int kind;
	/**
	 * Which slot holds what depends on kind; kinds 1, 5, 6 and 10 put the owning object in second
	 * and the helper in first, so check the constructor before casting.
	 */
	public Object first;
	public Object second;
	
	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException rethrow(final Throwable throwable) throws T {
		// The unchecked cast lets a checked throwable leave a method that declares none; callers
		// write throw rethrow(t) so the compiler sees the statement end, though the call itself
		// never returns.
		throw (T) throwable;
	}
	
	public TaggedWrapper(int kind) {
		this.kind = kind;
		if (kind != 23) {
			return;
		}
		// Only kind 23 fills the slots: first gets a new ia.c_2, and second gets an ia.b_2 built
		// around that same instance; other kinds passed here leave both null.
		final ia.c_2 inner = new ia.c_2();
		first = inner;
		second = new ia.b_2(inner);
	}
	
	// 5
	public TaggedWrapper(dc owner, xk engine) {
		kind = 5;
		second = owner;
		first = engine;
	}

	// 14
	public TaggedWrapper(v31 tag, wg payload) {
		kind = 14;
		first = tag;
		second = payload;
	}
	
	// 15
	public TaggedWrapper(v31 tag, iv0 payload) {
		kind = 15;
		first = tag;
		second = payload;
	}
	
	// 16
	public TaggedWrapper(v31 tag, Exception ex) {
		kind = 16;
		first = tag;
		second = ex;
	}
	
	// 17
	public TaggedWrapper(v31 tag, String name) {
		kind = 17;
		first = tag;
		second = name;
	}
	
	public TaggedWrapper(FileChannel lockFileChannel, FileLock lock) {
		// Kind 22 is built by createLock; the channel has to stay open while the lock is held, and
		// acquireFileLock releases both.
		kind = 22;
		first = lockFileChannel;
		second = lock;
	}

	// 12
	public TaggedWrapper(Map tag) {
		kind = 12;
		// The fixed string is the name that g passes to the jh target, together with this map.
		first = "sendMessageToNativeJs";
		second = tag;
	}
	
	// 13
	public TaggedWrapper(sf0 b1, s9_2 c1) {
		kind = 13;
		first = b1;
		second = c1;
	}
	
	// 6
	public TaggedWrapper(hd adapterHolder, yc callback) {
		kind = 6;
		second = adapterHolder;
		first = callback;
	}
	
	// 7
	public TaggedWrapper(jh target, String action) {
		kind = 7;
		first = target;
		second = action;
	}

	// 11
	public TaggedWrapper(h60 h, ViewGroup group) {
		kind = 11;
		first = h;
		second = group;
	}
	
	// 8
	public TaggedWrapper(a6.b_2 b1, co c1) {
		kind = 8;
		first = b1;
		second = c1;
	}
	
	// 9
	public TaggedWrapper(e10 source, byte[] bytes) {
		kind = 9;
		first = source;
		second = bytes;
	}
	
	// 10
	public TaggedWrapper(fy owner, vu0 delegate) {
		kind = 10;
		second = owner;
		first = delegate;
	}
	
	// 1
	public TaggedWrapper(v5.j_2 owner, t6.j_2 listener) {
		kind = 1;
		second = owner;
		first = listener;
	}
	
	// 18
	public TaggedWrapper(w1.g_2 b1, String c1) {
		kind = 18;
		first = b1;
		second = c1;
	}
	
	// 21
	public TaggedWrapper(Path b1, WriteTree c1) {
		kind = 21;
		first = b1;
		second = c1;
	}
	
	// 20
	public TaggedWrapper(w0_2 b1, List c1) {
		kind = 20;
		first = b1;
		second = c1;
	}
	
	// 19
	public TaggedWrapper(g5_2 g) {
		// First stays null, so stopBackgroundTask skips its removeCallbacks step.
		kind = 19;
		second = g;
	}
	
	// 2
	public TaggedWrapper(Context c1) {
		kind = 2;
		// Fails on a null context before getResources is called.
		Objects.requireNonNull(c1, "null reference");
		first = c1.getResources();
		// Stores the package that owns a known string resource, so getString can look up other
		// strings by name in that same package.
		second = ((Resources) first).getResourcePackageName(R.string.common_google_play_services_unknown_issue);
	}
	
	// 4
	public TaggedWrapper(n8_2 c1) {
		kind = 4;
		second = c1;
		String s;
		// A RemoteException is logged and first becomes null, so toString for kind 4 then returns
		// null instead of throwing.
		try {
			s = c1.a();
		} catch (RemoteException e) {
			l0_2.h("", e);
			s = null;
		}
		
		first = s;
	}

	// Opens the named file in the app's files directory and locks it; returns null when that fails.
	public static TaggedWrapper createLock(Context context, String fileName) {
		// Both start as null so the catch block can tell how far setup got and undo only the steps
		// that ran.
		FileChannel channel = null;
		FileLock lock = null;
		try {
			File file = new File(context.getFilesDir(), fileName);
			// Mode rw creates the file if it is missing, and it gives a writable channel, which
			// the exclusive lock below needs.
			channel = new RandomAccessFile(file, "rw").getChannel();
			// Blocks until no other process holds the lock; an OverlappingFileLockException means
			// this JVM already holds an overlapping lock on the file.
			lock = channel.lock();
			return new TaggedWrapper(channel, lock);
		} catch (IOException | Error | OverlappingFileLockException e) {
			Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e);
			// Errors during cleanup are swallowed so that the logged failure stays the original
			// one.
			if (lock != null) {
				try {
					lock.release();
				} catch (IOException ignored) {
				}
			}
			if (channel != null) {
				try {
					channel.close();
				} catch (IOException ignored) {
				}
			}
			return null;
		}
	}

	@Override
	public void R(t6.i_2 tag) {
		((v5.j_2) second).b.remove((t6.j_2) first);
	}
	
	@Override
	public void c(final Object oo) {
		switch (kind) {
		default: {
			final w31 to = (w31) oo;
			break;
		}
		case 14: {
			final w31 to = (w31) oo;
			break;
		}
		case 15: {
			final w31 to = (w31) oo;
			break;
		}
		case 16: {
			final w31 to = (w31) oo;
			break;
		}
		// Kind 5: under the owner's lock a, sets g to 0 and stores the engine from first in f. If
		// f already held a different engine, e() is called on that old engine first; delivering
		// the same engine again skips that call.
		case 5: {
			final nk nk = (nk) oo;
			synchronized (((dc) second).a) {
				((dc) second).g = 0;
				if (((dc) second).f != null && (xk) first != ((dc) second).f) {
					l0_2.a("New JS engine is loaded, marking previous one as destroyable.");
					((dc) second).f.e();
				}
				((dc) second).f = (xk) first;
			}
			break;
		}
		}
	}

	@Override
	public void K(Throwable th) {
		switch (kind) {
		// Kind 10 calls fy.a on the owner in second before passing the failure to the delegate;
		// other kinds do nothing.
		case 10:
			fy.a((fy) second);
			((vu0) first).K(th);
			break;
		}
	}

	@Override
	public void g(final Object obj) {
		switch (kind) {
		// Kind 10 mirrors K for a success value. Every other kind treats obj as a jh target and
		// sends it the name in first with the map in second, which is the kind 12 layout.
		case 10:
			final xx xx = (xx) obj;
			fy.a((fy) second);
			((vu0) first).g(xx);
			break;
		default:
			((jh) obj).d((String) first, (Map) second);
			break;
		}
	}

	public Node mergeWithServer(final Node node) {
		// Kind 21: lays the tree's writes at the stored path over node, with no write ids excluded
		// and hidden writes left out.
		return ((WriteTree) second).calcCompleteEventCache((Path) first, node, Collections.emptyList(), false);
	}

	public Node lookupSnapshot(final ChildKey childKey, final CacheNode cache) {
		final WriteTree tree = (WriteTree) second;
		final Path path = (Path) first;
		Objects.requireNonNull(tree);
		final Path childPath = path.child(childKey);
		Node node = tree.visibleWrites.getCompleteNode(childPath);
		// A complete server cache wins. Otherwise writes are applied only when
		// cache.isCompleteForChild(childKey) holds, else null.
		if (node != null) {
			return node;
		}
		if (cache.isCompleteForChild(childKey)) {
			// The cache's own child is the base that the partial writes under childPath are
			// applied to.
			node = tree.visibleWrites.childCompoundWrite(childPath).apply(cache.indexedNode.node.getImmediateChild(childKey));
		}
		else {
			node = null;
		}
		return node;
	}

	@Override
	public w1.g_2 b(final o_2 value) {
		final w1.g_2 copy = ((w1.g_2) first).l();
		copy.p((String) second, value);
		return copy;
	}
	/**
	 * Kind 21: builds the children at the stored path. A complete write there has its children
	 * copied onto an empty node, so a leaf write gives an empty node. Otherwise each server child
	 * gets the writes beneath it applied, and then children written directly are laid on top.
	 * Example: server {a:1, b:2} with writes b=3 and c=4 gives {a:1, b:3, c:4}. A child missing on
	 * the server whose writes lie deeper is not added.
	 */
	public Node buildMergedSnapshot(final Node serverNode) {
		final WriteTree tree = (WriteTree) second;
		final Path path = (Path) first;
		Objects.requireNonNull(tree);
		Node result = EmptyNode.Empty();
		final Node c = tree.visibleWrites.getCompleteNode(path);
		if (c != null) {
			if (!c.isLeafNode()) {
				for (final NamedNode child : c) {
					result = result.updateImmediateChild(child.name, child.node);
				}
			}
		}
		else {
			final CompoundWrite merge = tree.visibleWrites.childCompoundWrite(path);
			final Iterator<NamedNode> serverChildren = serverNode.iterator();
			while (serverChildren.hasNext()) {
				final NamedNode child = serverChildren.next();
				final Node merged = merge.childCompoundWrite(new Path(child.name)).apply(child.node);
				result = result.updateImmediateChild(child.name, merged);
			}
			final ArrayList<NamedNode> list = new ArrayList<>();
			final ImmutableTree writes = merge.writeTree;
			final Object value = writes.value;
			// A write at the root of the merge replaces every child, so its children are taken
			// directly; otherwise only immediate children that carry their own value are added.
			if (value != null) {
				for (final NamedNode child : (Node) value) {
					list.add(new NamedNode(child.name, child.node));
				}
			}
			else {
				final Iterator entries = writes.children.iterator();
				while (entries.hasNext()) {
					final Map.Entry entry = (Map.Entry) entries.next();
					final ImmutableTree childWrites = (ImmutableTree) entry.getValue();
					if (childWrites.value != null) {
						list.add(new NamedNode((ChildKey) entry.getKey(), (Node) childWrites.value));
					}
				}
			}
			for (final NamedNode child : list) {
				result = result.updateImmediateChild(child.name, child.node);
			}
		}
		return result;
	}
	
	/**
	 * Kind 21: returns null when a complete write covers the child path; otherwise returns the
	 * server child with any writes beneath it applied.
	 */
	public Node computeChildEvent(final Path childPath, final Node eventSnap, final Node serverSnap) {
		final WriteTree tree = (WriteTree) second;
		final Path path = (Path) first;
		Objects.requireNonNull(tree);
		Utilities.hardAssert(eventSnap != null || serverSnap != null, "Either existingEventSnap or existingServerSnap must exist");
		final Path fullPath = path.child(childPath);
		Node result;
		if (tree.visibleWrites.getCompleteNode(fullPath) != null) {
			result = null;
		}
		else {
			final CompoundWrite merge = tree.visibleWrites.childCompoundWrite(fullPath);
			if (merge.isEmpty()) {
				result = serverSnap.getChild(childPath);
			}
			else {
				result = merge.apply(serverSnap.getChild(childPath));
			}
		}
		return result;
	}
	
	public String getString(final String type) {
		// Kind 2: resolves a string resource by name in the package stored at construction;
		// getIdentifier returns 0 when no such resource exists, and that case maps to null.
		final int identifier = ((Resources) first).getIdentifier(type, "string", (String) second);
		if (identifier == 0) {
			return null;
		}
		
		return ((Resources) first).getString(identifier);
	}
	
	@Override
	public JSONObject d() {
		return ((h60) first).W();
	}
	
	@Override
	public JSONObject zza() {
		return ((h60) first).U();
	}
	
	/**
	 * Kind 20: for each key listed in second, keeps the entry from map e whose c.a equals that key
	 * and whose a is largest. A missing key counts as -1, and ties keep the first entry seen.
	 * Example: entries for key k with a = 2, 5, 5 leave the first 5.
	 */
	@Override
	public Object zza_2() {
		Objects.requireNonNull((w0_2) first);
		final HashMap hashMap = new HashMap();
		for (final t0_2 entry : (Collection<t0_2>) ((w0_2) first).e.values()) {
			final String key = entry.c.a;
			if ((((List) second).contains(key)) && ((hashMap.get(key) == null) ? -1 : ((t0_2) hashMap.get((Object) key)).a) < entry.a) {
				hashMap.put(key, entry);
			}
		}
		return hashMap;
	}
	
	@Override
	public void e() {
		// Kind 8 calls a() on the object in second. Every other kind reads the slots as kind 11
		// and clicks the group only if at least one key in zi.t has an entry in the map from Y();
		// a null map or no match does nothing.
		switch (kind) {
		default: {
			final h60 h = (h60) first;
			final hp<String> keys = zi.t;
			final Map<String, WeakReference<View>> views = h.Y();
			if (views != null) {
				final rp keyList = (rp) keys;
				final int size = keyList.d;
				for (int i = 0; i < size; i++) {
					if (views.get((String) keyList.get(i)) != null) {
						((h60) first).onClick((ViewGroup) second);
						return;
					}
				}
			}
			return;
		}
		case 8: {
			((co) second).a();
			break;
		}
		}
	}
	
	@Override
	public void zza_3() {
		try {
			((sf0) first).c.O1((s9_2) second);
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}
	
	@Override
	public ki zza_5() {
		// Kind 9: wraps the byte array together with its length and the zza_5 result of the source
		// in first.
		return new hh(new vz((byte[]) second), ((byte[]) second).length, ((e10) first).zza_5());
	}

	/**
	 * Kind 22: releases the lock before closing its channel, because release throws once the
	 * channel is closed. An IOException is logged and not rethrown.
	 */
	public void acquireFileLock() {
		try {
			((FileLock) second).release();
			((FileChannel) first).close();
		} catch (IOException thrown) {
			Log.e("CrossProcessLock", "encountered error while releasing, ignoring", (Throwable) thrown);
		}
	}
	
	/**
	 * Kind 6: logs the adapter class with the error's code, message and domain, then reports the
	 * failure to the callback in first with three calls. A RemoteException from any of them skips
	 * the remaining calls and is only logged.
	 */
	@Override
	public void f(final AdError error) {
		try {
			final String canonicalName = ((hd) second).a.getClass().getCanonicalName();
			l0_2.e(canonicalName + "failed to load mediation ad: ErrorCode = " + error.a + ". ErrorMessage = " + error.b
					+ ". ErrorDomain = " + error.c);
			((yc) first).N3(error.a());
			((yc) first).X0(error.a, error.b);
			((yc) first).d0(error.a);
		} catch (RemoteException ex) {
			l0_2.h("", (Throwable) ex);
		}
	}
	
	/**
	 * Kind 21: returns the complete write at the stored path plus childPath, or null when the
	 * writes there are partial or absent.
	 */
	public Node getCompleteServerCache(final Path childPath) {
		final WriteTree tree = (WriteTree) second;
		final Path fullPath = ((Path) first).child(childPath);
		return tree.visibleWrites.getCompleteNode(fullPath);
	}
	
	/**
	 * Kind 19: calls g() on the stored object, removes the pending d5_2 callback from c when first
	 * holds one, then calls a(false) on field p, reached through a.t().
	 */
	public void stopBackgroundTask() {
		((g5_2) second).g();
		if ((d5_2) first != null) {
			((g5_2) second).c.removeCallbacks((d5_2) first);
		}
		((g5_2) second).a.t().p.a(false);
	}
	
	/**
	 * Kind 7: sends onError with the message and the action held in second. Unlike the other
	 * dispatch methods, a null target skips the send; a JSONException is logged.
	 */
	public void dispatchErrorEvent(final String s) {
		try {
			final JSONObject object = new JSONObject().put("message", s).put("action", (String) second);
			final lk listener = (jh) first;
			if (listener != null) {
				listener.I("onError", object);
			}
		} catch (JSONException ex) {
			l0_2.h("Error occurred while dispatching error event.", (Throwable) ex);
		}
	}
	
	/**
	 * Kind 7: density goes in as a double because JSONObject.put has no float overload; a NaN or
	 * infinite density makes put throw a JSONException, which is logged and nothing is sent.
	 */
	public void dispatchScreenInfo(final int n, final int n2, final int n3, final int n4, final float n5, final int n6) {
		try {
			((jh) first).I("onScreenInfoChanged", new JSONObject().put("width", n).put("height", n2).put("maxSizeWidth", n3).put("maxSizeHeight", n4).put("density", (double)n5).put("rotation", n6));
		} catch (JSONException ex) {
			l0_2.h("Error occurred while obtaining screen information.", (Throwable) ex);
		}
	}
	
	/**
	 * Kind 7: sends the view's position and size as one onSizeChanged event.
	 */
	public void dispatchSizeChange(final int n, final int n2, final int n3, final int n4) {
		try {
			((jh) first).I("onSizeChanged", new JSONObject().put("x", n).put("y", n2).put("width", n3).put("height", n4));
		} catch (JSONException ex) {
			l0_2.h("Error occurred while dispatching size change.", (Throwable) ex);
		}
	}
	
	/**
	 * Kind 7: with a null state, JSONObject.put removes the key, so the event is sent without a
	 * state field.
	 */
	public void dispatchStateChange(final String s) {
		try {
			((jh) first).I("onStateChanged", new JSONObject().put("state", (Object) s));
		} catch (JSONException ex) {
			l0_2.h("Error occurred while dispatching state change.", (Throwable) ex);
		}
	}

	@Override
	public String toString() {
		// Kind 4 returns the value fetched at construction, which is null if that call failed;
		// other kinds fall back to the default identity string.
		switch (kind) {
		default: break;
		case 4:
			return (String) first;
		}
		
		return super.toString();
	}

	/**
	 * Kind 11: forwards the touch to the h60 object's onTouch, with null in place of a view.
	 */
	@Override
	public void h(final MotionEvent motionEvent) {
		((h60) first).onTouch(null, motionEvent);
	}
}
