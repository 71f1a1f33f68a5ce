/*
 * Exercises WebViewTaskRunnable, whose run does a different job for each pair of arguments it is
 * built with: content scans, ad requests, mediation adapters, streams, web views, measurement and
 * extraction. Each test installs a fresh AdsRuntime whose error sink logs only labels, and
 * compares the whole events list, so call order is checked as strictly as presence.
 */
package ads.webview.dispatch;

import static org.junit.Assert.*;

import android.content.Context;
import android.os.*;
import android.webkit.WebView;
import android.widget.TextView;

import adscore.*;
import adsruntime.AdsRuntime;
import client.ClientHandle;
import com.google.android.gms.ads.internal.util.n_2;
import com.google.android.gms.internal.ads.*;
import com.google.android.gms.measurement.internal.*;
import extraction.*;
import java.io.*;
import java.lang.reflect.Proxy;
import java.util.*;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BiFunction;
import measurementcore.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import remote.RemoteCallback;
import tasks.ListenerRegistration;

@RunWith(RobolectricTestRunner.class)
public class WebViewTaskRunnableTest {
    private final List<String> events = new ArrayList<>();
    private final AdsRuntime runtime = new AdsRuntime();
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        AdsRuntime.instance = runtime;
        runtime.adsState = new lg();
        runtime.adsState.e = (error, label) -> events.add(label);
        runtime.adsState.utilities = new n_2();
        runtime.contextProvider = () -> context;
    }

    @Test
    public void contentScanQueuesOnceAndSkipsTaggedViews() {
        TextView view = new TextView(context);
        view.setText("sermon");
        n4_2 fetcher = new n4_2();
        fetcher.s = "id-1";
        fetcher.d = new d0_2();
        // The flag names the view tag marking a handled view; it matches the R.id given to setTag
        // below.
        FlagRegistry.instance.values.put(Flags.contentFetchViewTag, "text_progres");
        Runnable scan = new WebViewTaskRunnable(fetcher, view);
        scan.run();
        // A second scan of the unchanged view does not queue it again.
        scan.run();
        assertEquals(1, fetcher.d.c.size());

        // Without a queue the scan fails, yet run returns normally and logs the failure's label
        // once.
        fetcher.d = null;
        scan.run();
        // Tagged with the fetcher's id, the view is skipped, so no second error is logged.
        view.setTag(com.galtario.ceramahustadzahmumpuni.R.id.text_progres, "id-1");
        scan.run();
        assertEquals(List.of("ContentFetchTask.fetchContent"), events);
    }

    @Test
    public void adTasksReachTheirTargets() {
        // isTracked answers from the log: false until track is called, so the first run tracks the
        // request and the second hands it to the executor.
        runtime.requestTracker = recorder(AdsRuntime.RequestTracker.class,
                (method, args) -> method.equals("isTracked") ? events.contains("track") : null);
        AdsExecutorService executor = recorder(AdsExecutorService.class, (method, args) -> null);
        Runnable request = new WebViewTaskRunnable(new ServiceRequest(), executor);
        request.run();
        request.run();
        cc cc = new cc();
        cc.a = value -> events.add("cc " + value);
        new WebViewTaskRunnable(cc, "value").run();
        vh vh = new vh();
        vh.b = (yc) wrapped -> events.add("remote");
        new WebViewTaskRunnable(vh, new ClientHandle()).run();
        GmsgDispatcher dispatcher = new GmsgDispatcher();
        dispatcher.webViewHolder = new AdWebViewHolder();
        mh webView = new mh();
        dispatcher.webViewHolder.webView = webView;
        Runnable gmsg = new WebViewTaskRunnable(dispatcher, "gmsg://click");
        // Before the web view has a handler the run logs nothing; the second run delivers the
        // parsed URI, whose host is click.
        gmsg.run();
        webView.s = uri -> events.add("gmsg " + uri.getHost());
        gmsg.run();
        new WebViewTaskRunnable(value -> events.add("sq"), new fp()).run();
        AdEventBridge bridge = new AdEventBridge();
        bridge.owner = new AdEventBridge.Owner();
        bridge.owner.eventListener = event -> events.add("event");
        new WebViewTaskRunnable(bridge, new AdEvent()).run();
        ErrorEventDispatcher errors = new ErrorEventDispatcher();
        errors.errorListener = error -> events.add("error");
        new WebViewTaskRunnable(errors, new Exception()).run();
        ListenerRegistration registration = new ListenerRegistration();
        Runnable result = new WebViewTaskRunnable(registration, () -> null);
        // With no completion listener the run logs nothing; once one is set, the same runnable
        // calls it.
        result.run();
        registration.completionListener = task -> events.add("complete");
        result.run();
        CompletionNotifier notifier = new CompletionNotifier();
        notifier.callback = (pack, version, token) -> events.add(pack + " " + version + " " + token);
        // The callback gets the task's name, 2 and token; the leading 1 does not reach it.
        new WebViewTaskRunnable(notifier, new PackCompletionTask(1, "pack", 2, "token")).run();
        assertEquals(List.of("isTracked", "track", "isTracked", "execute", "cc value", "remote", "gmsg click", "sq",
                "event", "error", "complete", "pack 2 token"), events);
        // A RemoteException from the remote call must not escape run.
        vh.b = (yc) wrapped -> { throw new RemoteException(); };
        new WebViewTaskRunnable(vh, new ClientHandle()).run();
    }

    @Test
    public void adaptersStartOnlyWithConfigs() {
        wh ims = new wh();
        ims.c.b.set(new Object());
        // The factory throws for bad; for other names it returns an adapter whose a() is false and
        // whose proxy logs each call plus, except for p, its third argument.
        ims.d = (name, options) -> {
            if (name.equals("bad")) {
                throw new AdapterException(null);
            }
            wm adapter = new wm() {
                public boolean a() {
                    return false;
                }
            };
            adapter.a = recorder(wm.Adapter.class, (method, args) -> method.equals("p") || events.add(args[2].toString()));
            MediationAdapterEntry entry = new MediationAdapterEntry();
            entry.adapter = adapter;
            return entry;
        };
        Runnable start = new WebViewTaskRunnable(ims, () -> events.add("mads"));
        // With no mediation config registered, the run does nothing, not even the callback.
        start.run();
        assertTrue(events.isEmpty());

        mc settings = new mc();
        settings.a = List.of("bad", "good");
        settings.g = "a";
        nc config = new nc();
        config.a = List.of(settings);
        // One config lists bad then good; bad's exception must not keep good from starting.
        runtime.adsState.utilities.settings.c.put("config", config);
        start.run();
        // The callback runs first, then good's adapter receives p and m3, whose third argument
        // prints as [a], matching the g value set above.
        assertEquals(List.of("mads", "p", "m3", "[a]"), events);

        events.clear();
        // A throwing callback ends the run before any adapter starts, yet run returns normally.
        new WebViewTaskRunnable(ims, () -> { throw new IllegalStateException(); }).run();
        assertTrue(events.isEmpty());
    }

    @Test
    public void stateStreamWebViewAndMessageTasks() throws Exception {
        StateHolder holder = new StateHolder();
        holder.state = 3;
        StateReceiver receiver = new StateReceiver();
        // False shows the state is delivered outside the holder's lock.
        receiver.target = state -> events.add("state " + state + " " + Thread.holdsLock(holder.lock));
        new WebViewTaskRunnable(holder, receiver).run();
        File file = File.createTempFile("copy", null);
        ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_WRITE_ONLY);
        // Copies the stream into the descriptor and closes both: the file holds the six bytes of
        // sermon and the descriptor turns invalid.
        new WebViewTaskRunnable(new ByteArrayInputStream("sermon".getBytes()) {
            public void close() {
                events.add("input closed");
            }
        }, descriptor).run();
        assertEquals("sermon".length(), file.length());
        assertFalse(descriptor.getFileDescriptor().valid());
        assertEquals(List.of("state 3 false", "input closed"), events);
        WebView view = new WebView(context);
        new WebViewTaskRunnable(view, "https://ad.invalid/").run();
        assertEquals("https://ad.invalid/", Shadows.shadowOf(view).getLastLoadedUrl());
        iy message = new iy();
        message.target = payload -> { throw new IllegalStateException(); };
        // This failure is not swallowed: run rethrows it as a RuntimeException whose cause is
        // MessageDeliveryException.
        Exception rethrown = assertThrows(RuntimeException.class, new WebViewTaskRunnable(new fy(), message)::run);
        assertTrue(rethrown.getCause() instanceof MessageDeliveryException);
    }

    @Test
    public void measurementTasksReachTheirTargets() throws Exception {
        AppSettings settings = new AppSettings();
        MeasurementServiceStub stub = new MeasurementServiceStub();
        stub.engine = recorder(MeasurementEngine.class, (method, args) -> method.equals("getAppSettings") ? settings : null);
        PropertyRecord record = new PropertyRecord();
        record.appId = "app";
        Runnable property = new WebViewTaskRunnable(stub, record);
        // One runnable, its property supplier swapped between runs: null removes the property, a
        // value sets it, each run starting with ensureInitialized and getAppSettings.
        record.property = () -> null;
        property.run();
        record.property = () -> "value";
        property.run();
        new WebViewTaskRunnable(stub, settings).run();
        MeasurementStateManager manager = new MeasurementStateManager() {
            public void applyEnabled(Boolean enabled, boolean persist) {
                events.add("enabled " + enabled + " " + persist);
            }
        };
        new WebViewTaskRunnable(manager, Boolean.TRUE).run();
        assertEquals(List.of("ensureInitialized", "getAppSettings", "removeProperty", "ensureInitialized",
                "getAppSettings", "setProperty", "ensureInitialized", "handleAppSettings", "enabled true true"), events);

        manager.host = new MeasurementStateManager.Host();
        manager.host.identity = () -> "app";
        // Only lookupSetting is answered, with the app id, so the lookup yields app.
        manager.host.config = (appId, setting) -> setting == ConfigFlags.lookupSetting ? appId : null;
        AtomicReference<Object> reference = new AtomicReference<>();
        long start = System.currentTimeMillis();
        // Taking the monitor before the thread starts means the task cannot notify before the test
        // waits; returning well under ten seconds shows notification ended the wait.
        synchronized (reference) {
            new Thread(new WebViewTaskRunnable(manager, reference)).start();
            reference.wait(10_000);
        }
        assertTrue(System.currentTimeMillis() - start < 10_000);
        assertEquals("app", reference.get());

        events.clear();
        o_2 client = new o_2();
        o_2.Monitor monitor = new o_2.Monitor();
        monitor.f = recorder(o_2.Sink.class, (method, args) -> events.add(args[0].toString()));
        o_2.Scheduler scheduler = (callback, value) -> events.add("scheduled " + value);
        // The host proxy answers q with the monitor, A with the scheduler and anything else with
        // the string host.
        client.a = recorder(o_2.Host.class,
                (method, args) -> method.equals("q") ? monitor : method.equals("A") ? scheduler : "host");
        Runnable consent = new WebViewTaskRunnable(client, settings);
        // Runs without a sender, with one receiving the settings object itself, and with one
        // throwing RemoteException; the first and third log differently worded failures through
        // the sink.
        consent.run();
        client.d = sent -> events.add("sent " + (sent == settings));
        consent.run();
        client.d = sent -> { throw new RemoteException(); };
        consent.run();
        AppMeasurementDynamiteService service = new AppMeasurementDynamiteService();
        service.a = client.a;
        // The service takes A and b from the host and schedules b's value, logged as scheduled
        // host.
        new WebViewTaskRunnable(service, new RemoteCallback()).run();
        assertEquals(List.of("q", "a", "Failed to send consent settings to service", "sent true", "q", "b",
                "Failed to send consent settings to the service", "A", "b", "scheduled host"), events);
    }

    @Test
    public void extractorLoopRunsEachTask() {
        ExtractionController controller = new ExtractionController();
        controller.sessionLock = new SessionLock();
        // Logs whether it runs under the session lock and accepts any bundle except Bundle.EMPTY.
        controller.sessionLock.store = bundle -> {
            events.add("apply " + Thread.holdsLock(controller.sessionLock));
            return bundle != Bundle.EMPTY;
        };
        ExtractorLoop loop = new ExtractorLoop();
        controller.extractorLoop = loop;
        List<ExtractionTask> tasks = List.of(new SliceExtractionTask(1), new SliceVerificationTask(2),
                new SlicePatchTask(3), new SliceMetadataTask(4), new PackCompletionTask(5, "pack", 1, "token"),
                new SliceMergeTask(6), new ExtractionTask(7));
        List<ExtractionTask> queue = new ArrayList<>(tasks);
        // Hands out the seven tasks in order, then throws an ExtractionException with id 8.
        loop.taskQueue = () -> {
            if (queue.isEmpty()) {
                throw new ExtractionException("broken", 8);
            }
            return queue.remove(0);
        };
        loop.callbackProvider = () -> (ExtractionCallback) id -> events.add("failed " + id);
        List<ExtractionTask> handled = new ArrayList<>();
        loop.sliceExtractor = handled::add;
        loop.sliceVerifier = handled::add;
        loop.slicePatcher = handled::add;
        loop.metadataWriter = handled::add;
        loop.completionHandler = handled::add;
        loop.sliceMerger = task -> { throw new IllegalStateException(); };

        // The refused empty bundle is applied but starts no loop.
        new WebViewTaskRunnable(controller, Bundle.EMPTY).run();
        Runnable work = new WebViewTaskRunnable(controller, new Bundle());
        // An accepted bundle runs the loop on this thread: tasks 1 to 5 reach their handlers, 6
        // fails in the merger and is reported, 7 is neither handled nor reported, and the empty
        // queue's id 8 is reported before looping is cleared.
        work.run();
        assertFalse(loop.looping.get());
        // While looping is set, an accepted bundle is applied but no second loop runs.
        loop.looping.set(true);
        work.run();
        assertEquals(tasks.subList(0, 5), handled);
        assertEquals(List.of("apply true", "apply true", "failed 6", "failed 8", "apply true"), events);
    }

    /** A proxy of the interface: records each method called, then gives the answer. */
    private <T> T recorder(Class<T> type, BiFunction<String, Object[], Object> answer) {
        return type.cast(Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {type},
                (proxy, method, args) -> {
                    // Logging before answering records void calls too; a null answer for a
                    // primitive return type makes the proxy throw NullPointerException.
                    events.add(method.getName());
                    return answer.apply(method.getName(), args);
                }));
    }
}
