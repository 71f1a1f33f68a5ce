package ads.webview.dispatch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.*;
import android.webkit.WebView;
import android.widget.*;

import adscore.*;
import adsruntime.AdsRuntime;
import client.ClientHandle;
import com.google.android.gms.ads.internal.util.n_2;
import com.google.android.gms.internal.ads.*;
import com.google.android.gms.measurement.internal.*;
import extraction.*;
import java.io.*;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BiFunction;
import measurementcore.*;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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
        runtime.adsState.e = (error, label) -> events.add(label + ": " + error.getClass().getSimpleName());
        runtime.adsState.utilities = new n_2();
        runtime.contextProvider = () -> context;
    }

    @Test
    public void requestIsTrackedFirstThenServedThroughTheExecutor() {
        List<Runnable> executed = new ArrayList<>();
        runtime.requestTracker = recorder(AdsRuntime.RequestTracker.class,
                (method, args) -> method.equals("isTracked") ? events.contains("track") : null);
        AdsExecutorService executor = recorder(AdsExecutorService.class, (method, args) -> executed.add((Runnable) args[0]));
        new WebViewTaskRunnable(new ServiceRequest(), executor).run();
        new WebViewTaskRunnable(new ServiceRequest(), executor).run();
        executed.get(0).run();
        assertEquals(List.of("isTracked", "track", "isTracked", "execute", "serve"), events);
    }

    @Test
    public void contentScanQueuesNewTextOnceSkipsTaggedViewsAndReportsFailures() {
        FrameLayout view = new FrameLayout(context);
        TextView text = new TextView(context);
        text.setText("sermon");
        view.addView(text);
        n4_2 fetcher = new n4_2();
        fetcher.s = "id-1";
        fetcher.d = new d0_2();
        FlagRegistry.instance.values.put(Flags.contentFetchViewTag, "text_progres");
        new WebViewTaskRunnable(fetcher, view).run();
        new WebViewTaskRunnable(fetcher, view).run();
        assertEquals(1, fetcher.d.c.size());

        view.setTag(com.galtario.ceramahustadzahmumpuni.R.id.text_progres, "id-1");
        text.setText("another sermon");
        new WebViewTaskRunnable(fetcher, view).run();
        assertEquals(1, fetcher.d.c.size());

        fetcher.s = null;
        fetcher.d = null;
        new WebViewTaskRunnable(fetcher, view).run();
        assertEquals(List.of("ContentFetchTask.fetchContent: NullPointerException"), events);
    }

    @Test
    public void adTasksHandTheirPayloadToTheCallersObjects() {
        cc cc = new cc();
        cc.a = value -> events.add("cc " + value);
        new WebViewTaskRunnable(cc, "value").run();
        vh vh = new vh();
        ClientHandle handle = new ClientHandle();
        vh.b = (yc) wrapped -> events.add("remote " + (wrapped.object == handle));
        new WebViewTaskRunnable(vh, handle).run();
        vh.b = (yc) wrapped -> { throw new RemoteException(); };
        new WebViewTaskRunnable(vh, handle).run();
        GmsgDispatcher dispatcher = new GmsgDispatcher();
        dispatcher.webViewHolder = new AdWebViewHolder();
        mh webView = new mh();
        dispatcher.webViewHolder.webView = webView;
        new WebViewTaskRunnable(dispatcher, "gmsg://dropped").run();
        webView.s = uri -> events.add("gmsg " + uri.getHost());
        new WebViewTaskRunnable(dispatcher, "gmsg://click").run();
        new WebViewTaskRunnable(value -> events.add("sq"), new fp()).run();
        AdEventBridge bridge = new AdEventBridge();
        bridge.owner = new AdEventBridge.Owner();
        bridge.owner.eventListener = event -> events.add("event");
        new WebViewTaskRunnable(bridge, new AdEvent()).run();
        ErrorEventDispatcher errors = new ErrorEventDispatcher();
        errors.errorListener = error -> events.add("error " + error.getMessage());
        new WebViewTaskRunnable(errors, new Exception("lost")).run();
        ListenerRegistration registration = new ListenerRegistration();
        new WebViewTaskRunnable(registration, () -> null).run();
        registration.completionListener = task -> events.add("complete " + Thread.holdsLock(registration.lock));
        new WebViewTaskRunnable(registration, () -> null).run();
        CompletionNotifier notifier = new CompletionNotifier();
        notifier.callback = (pack, version, token) -> events.add(pack + " " + version + " " + token);
        new WebViewTaskRunnable(notifier, new PackCompletionTask(1, "pack", 2, "token")).run();
        assertEquals(List.of("cc value", "remote true", "gmsg click", "sq", "event", "error lost", "complete true", "pack 2 token"), events);
    }

    @Test
    public void mediationAdaptersStartOnlyWithConfigsAndOneFailureSparesTheRest() {
        wh ims = new wh();
        ims.c.b.set(new Object());
        ims.d = (name, options) -> {
            MediationAdapterEntry entry = new MediationAdapterEntry();
            entry.adapter = adapter(name);
            return entry;
        };
        Runnable mads = () -> events.add("mads");
        new WebViewTaskRunnable(ims, mads).run();
        assertTrue(events.isEmpty());

        nc config = new nc();
        config.a = List.of(mc("bad", "x"), mc("good", "a"), mc("good", null), mc("skipped", "b"));
        runtime.adsState.utilities.settings.c.put("config", config);
        new WebViewTaskRunnable(ims, mads).run();
        events.sort(null);
        assertEquals(List.of("good [a]", "m3", "m3", "mads", "p", "p"), events);

        events.clear();
        new WebViewTaskRunnable(ims, () -> { throw new IllegalStateException(); }).run();
        assertTrue(events.isEmpty());
    }

    @Test
    public void stateStreamWebViewAndFailedMessageTasks() throws Exception {
        StateHolder holder = new StateHolder();
        holder.state = 3;
        StateReceiver receiver = new StateReceiver();
        receiver.target = state -> events.add("state " + state + " " + Thread.holdsLock(holder.lock));
        new WebViewTaskRunnable(holder, receiver).run();
        File file = File.createTempFile("copy", null);
        ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_WRITE_ONLY);
        new WebViewTaskRunnable(new ByteArrayInputStream("sermon".getBytes()) {
            public void close() {
                events.add("input closed");
            }
        }, descriptor).run();
        assertEquals("sermon", new String(Files.readAllBytes(file.toPath())));
        assertFalse(descriptor.getFileDescriptor().valid());
        WebView view = new WebView(context);
        new WebViewTaskRunnable(view, "https://example.invalid/ad").run();
        assertEquals("https://example.invalid/ad", shadowOf(view).getLastLoadedUrl());
        assertEquals(List.of("state 3 false", "input closed"), events);
        iy message = new iy();
        message.target = payload -> { throw new IllegalStateException(); };
        try {
            new WebViewTaskRunnable(new fy(), message).run();
            fail();
        } catch (RuntimeException e) {
            assertTrue(e.getCause() instanceof MessageDeliveryException);
        }
    }

    @Test
    public void measurementTasksReachTheEngineTheServiceAndTheWaiter() throws Exception {
        AppSettings settings = new AppSettings();
        MeasurementServiceStub stub = new MeasurementServiceStub();
        stub.engine = recorder(MeasurementEngine.class,
                (method, args) -> method.equals("getAppSettings") && args[0].equals("app") ? settings : null);
        PropertyRecord record = new PropertyRecord();
        record.appId = "app";
        record.property = () -> null;
        new WebViewTaskRunnable(stub, record).run();
        record.property = () -> "value";
        new WebViewTaskRunnable(stub, record).run();
        record.appId = "unknown";
        new WebViewTaskRunnable(stub, record).run();
        new WebViewTaskRunnable(stub, settings).run();
        assertEquals(List.of("ensureInitialized", "getAppSettings", "removeProperty", "ensureInitialized",
                "getAppSettings", "setProperty", "ensureInitialized", "getAppSettings", "ensureInitialized",
                "handleAppSettings"), events);

        events.clear();
        MeasurementStateManager manager = new MeasurementStateManager() {
            public void applyEnabled(Boolean enabled, boolean persist) {
                events.add("enabled " + enabled + " " + persist);
            }
        };
        manager.host = new MeasurementStateManager.Host();
        manager.host.identity = () -> "app";
        manager.host.config = (appId, setting) -> setting == ConfigFlags.lookupSetting ? appId + " value" : null;
        AtomicReference<Object> reference = new AtomicReference<>();
        long start = System.currentTimeMillis();
        synchronized (reference) {
            new Thread(new WebViewTaskRunnable(manager, reference)).start();
            reference.wait(10_000);
        }
        assertTrue(System.currentTimeMillis() - start < 10_000);
        assertEquals("app value", reference.get());
        new WebViewTaskRunnable(manager, Boolean.TRUE).run();

        o_2 client = new o_2();
        o_2.Monitor monitor = new o_2.Monitor();
        monitor.f = recorder(o_2.Sink.class, (method, args) -> events.add(args[0].toString()));
        o_2.Scheduler scheduler = (callback, value) -> events.add("scheduled " + value);
        client.a = recorder(o_2.Host.class,
                (method, args) -> method.equals("q") ? monitor : method.equals("A") ? scheduler : "host");
        new WebViewTaskRunnable(client, settings).run();
        client.d = sent -> events.add("sent " + (sent == settings));
        new WebViewTaskRunnable(client, settings).run();
        client.d = sent -> { throw new RemoteException(); };
        new WebViewTaskRunnable(client, settings).run();
        AppMeasurementDynamiteService service = new AppMeasurementDynamiteService();
        service.a = client.a;
        new WebViewTaskRunnable(service, new RemoteCallback()).run();
        assertEquals(List.of("enabled true true", "q", "a", "Failed to send consent settings to service",
                "sent true", "q", "b", "Failed to send consent settings to the service", "A", "b", "scheduled host"), events);
    }

    @Test
    public void extractorLoopRunsEachTaskAfterTheBundleIsAppliedUnderTheLock() {
        ExtractionController controller = new ExtractionController();
        controller.sessionLock = new SessionLock();
        controller.sessionLock.store = bundle -> {
            events.add("apply " + Thread.holdsLock(controller.sessionLock));
            return bundle.getBoolean("work");
        };
        ExtractorLoop loop = new ExtractorLoop();
        controller.extractorLoop = loop;
        List<Object> queue = new ArrayList<>(List.of(new SliceExtractionTask(1), new SliceMergeTask(2),
                new SliceVerificationTask(3), new SlicePatchTask(4), new SliceMetadataTask(5),
                new PackCompletionTask(6, "pack", 1, "token"), new ExtractionTask(7),
                new ExtractionException("broken queue", 8)));
        loop.taskQueue = () -> {
            Object next = queue.isEmpty() ? null : queue.remove(0);
            if (next instanceof ExtractionException) {
                throw (ExtractionException) next;
            }
            return (ExtractionTask) next;
        };
        loop.callbackProvider = () -> (ExtractionCallback) id -> events.add("failed " + id);
        loop.sliceExtractor = task -> events.add("extract " + task.sessionId);
        loop.sliceMerger = task -> { throw new IllegalStateException(); };
        loop.sliceVerifier = task -> events.add("verify " + task.sessionId);
        loop.slicePatcher = task -> events.add("patch " + task.sessionId);
        loop.metadataWriter = task -> events.add("write " + task.sessionId);
        loop.completionHandler = task -> events.add("complete " + task.packName);

        new WebViewTaskRunnable(controller, new Bundle()).run();
        assertEquals(8, queue.size());
        Bundle work = new Bundle();
        work.putBoolean("work", true);
        new WebViewTaskRunnable(controller, work).run();
        assertEquals(List.of("apply true", "apply true", "extract 1", "failed 2", "verify 3", "patch 4", "write 5",
                "complete pack", "failed 8"), events);
        assertFalse(loop.looping.get());

        queue.add(new SliceExtractionTask(9));
        loop.looping.set(true);
        new WebViewTaskRunnable(controller, work).run();
        assertEquals(1, queue.size());
    }

    /** An object of the interface that records each call's method name and returns the answer. */
    private <T> T recorder(Class<T> type, BiFunction<String, Object[], Object> answer) {
        return type.cast(Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {type},
                (proxy, method, args) -> {
                    events.add(method.getName());
                    return answer.apply(method.getName(), args);
                }));
    }

    private wm adapter(String name) {
        wm adapter = new wm() {
            public boolean a() {
                return name.equals("skipped");
            }
        };
        adapter.a = recorder(wm.Adapter.class, (method, args) -> {
            if (name.equals("bad") && method.equals("m3")) {
                throw new IllegalStateException();
            }
            return method.equals("p") || events.add(name + " " + args[2]);
        });
        return adapter;
    }

    private static mc mc(String adapterName, String value) {
        mc entry = new mc();
        entry.a = List.of(adapterName);
        entry.g = value;
        return entry;
    }
}
