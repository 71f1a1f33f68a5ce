package app.runtime.dispatch;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;

import android.content.Context;
import android.database.MatrixCursor;
import android.os.Bundle;
import codec.*;
import com.google.firebase.messaging.e_2;
import com.sun.net.httpserver.HttpServer;
import components.*;
import container.DefaultContainerExtractor;
import drm.DrmEvents;
import encoding.RequestEncodingException;
import extractor.*;
import java.io.*;
import java.lang.reflect.Proxy;
import java.net.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.zip.*;
import jobs.JobQueue;
import json.*;
import metadata.MetadataBundle;
import model.BatchRequest;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import persistence.*;
import playback.*;
import primary.PrimaryComponent;
import selection.TrackChooser;
import routing.TransportTarget;
import secondary.SecondaryComponent;
import tasks.TaskHandle;
import upload.*;
import video.*;

@RunWith(RobolectricTestRunner.class)
public class RuntimeDispatchTest {

    private final List<Object> calls = new ArrayList<>();
    private String apiKey;
    private String body;
    private HttpServer server;

    @Before
    public void startServer() throws IOException {
        // replies with the code its path names (200 otherwise), gzipped under /zip
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            apiKey = exchange.getRequestHeaders().getFirst("X-Goog-Api-Key");
            body = new String(new GZIPInputStream(exchange.getRequestBody()).readAllBytes(), UTF_8);
            String path = exchange.getRequestURI().getPath();
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            try (OutputStream out = path.equals("/zip") ? new GZIPOutputStream(reply) : reply) {
                out.write("{\"other\":[1],\"nextRequestDelayMillis\":\"1500\"}".getBytes(UTF_8));
            }
            exchange.getResponseHeaders().set("Content-Encoding", path.equals("/zip") ? "gzip" : "identity");
            exchange.getResponseHeaders().set("Location", "http://127.0.0.1/elsewhere");
            exchange.getResponseHeaders().set("Connection", "close");
            exchange.sendResponseHeaders(path.matches("/\\d+") ? Integer.parseInt(path.substring(1)) : 200, reply.size());
            exchange.getResponseBody().write(reply.toByteArray());
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private UploadBackend.HttpResponse upload(String path, String key, Object... requests) throws IOException {
        JsonEncoderConfig config = new JsonEncoderConfig(
                Map.<Class<?>, JsonValueWriter.Encoder>of(BatchRequest.class,
                        (value, out) -> out.add("requests", ((BatchRequest) value).requests).add("source", null)),
                Map.<Class<?>, JsonValueWriter.Encoder>of(Locale.class,
                        (value, out) -> out.writer.value(((Locale) value).toLanguageTag())),
                (value, out) -> { throw new RequestEncodingException("no encoder"); }, true);
        URL url = new URL("http://127.0.0.1:" + server.getAddress().getPort() + path);
        return (UploadBackend.HttpResponse) new DispatchHandler(new UploadBackend(new JsonRequestEncoder(config), 5000))
                .apply(new UploadBackend.HttpRequest(url, new BatchRequest(Arrays.asList(requests)), key));
    }

    @Test
    public void uploadPostsGzippedJsonAndMapsEachOutcome() throws IOException {
        assertEquals(1500L, upload("/zip", "key-1", "a", null, 7, Locale.UK).nextRequestDelayMillis);
        assertEquals("{\"requests\":[\"a\",null,7,\"en-GB\"]}", body);
        assertEquals("key-1", apiKey);
        assertEquals(1500L, upload("/", null, "a").nextRequestDelayMillis);
        assertNull(apiKey);
        assertEquals(new URL("http://127.0.0.1/elsewhere"), upload("/302", null, "a").redirectLocation);
        UploadBackend.HttpResponse busy = upload("/503", null, "a");
        assertEquals(Arrays.asList(503, null, 0L),
                Arrays.asList(busy.statusCode, busy.redirectLocation, busy.nextRequestDelayMillis));
        assertEquals(400, upload("/", null, new Object()).statusCode);
        server.stop(0);
        assertEquals(500, upload("/", null, "a").statusCode);
    }

    @Test
    public void cursorRowsAreGroupedIntoOneSetPerId() {
        MatrixCursor cursor = new MatrixCursor(new String[]{"id", "key", "value"});
        for (Object[] row : new Object[][]{{1L, "a", "x"}, {2L, "b", "y"}, {1L, "c", "z"}, {1L, "a", "x"}}) {
            cursor.addRow(row);
        }
        Map<Long, Set<Object>> groups = new HashMap<>();
        assertNull(new DispatchHandler(groups).apply(cursor));
        cursor.close();
        assertEquals(Set.of(new LocalEventStore.MetadataEntry("a", "x", null),
                new LocalEventStore.MetadataEntry("c", "z", null)), groups.get(1L));
        assertEquals(Set.of(new LocalEventStore.MetadataEntry("b", "y", null)), groups.get(2L));
    }

    @Test
    public void eachKindDelegatesToItsPayload() {
        assertEquals("stored", new DispatchHandler((PendingStoreTask) () -> "stored").fetch());
        assertEquals("rows", new DispatchHandler((StoreQueryTask) () -> "rows").fetch());
        assertNull(new DispatchHandler(new UploadRunner(() -> calls.add("reset"))).fetch());
        LocalEventStore store = new LocalEventStore() {
            @Override
            public Iterable<TransportTarget> activeTargets() {
                return List.of(new TransportTarget(), new TransportTarget());
            }
        };
        new DispatchHandler(new WorkStarter(store, (target, attempt) -> calls.add(attempt))).fetch();
        new DispatchHandler((JobQueue.Entry) () -> calls.add("finished")).onComplete(null);
        assertEquals(List.of("reset", 1, 1, "finished"), calls);
        ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor();
        ScheduledFuture<?> timeout = timer.schedule(() -> { }, 1, TimeUnit.HOURS);
        new DispatchHandler(timeout).onComplete(null);
        timer.shutdown();
        assertTrue(timeout.isCancelled());
        PrimaryComponentHolder primary = new PrimaryComponentHolder();
        SecondaryComponentHolder secondary = new SecondaryComponentHolder();
        new DispatchHandler(primary).onResult(PrimaryComponent::new);
        new DispatchHandler(secondary).onResult(SecondaryComponent::new);
        assertNotNull(primary.reference.get());
        assertNotNull(secondary.reference.get());
        assertEquals(25L, new DispatchHandler((TimeSeekTable) time -> time / 2).getAdjustedTime(50L));
        Exception error = new IllegalStateException("session lost");
        new DispatchHandler(error).notifyFailure((DrmEvents.Listener) calls::add);
        assertSame(error, calls.get(4));
    }

    @Test
    public void playbackEventsReachTheListener() {
        Object listener = Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{MediaPlayerApi.StateListener.class}, (proxy, method, arguments) -> calls.add(arguments[0]));
        PlayerEngine engine = new PlayerEngine();
        List<DispatchHandler> events = List.of(new DispatchHandler(new TrackMetadata()),
                new DispatchHandler(new PlaybackDeviceInfo()), new DispatchHandler(engine.new EngineListener()),
                new DispatchHandler(new MetadataBundle()), new DispatchHandler(List.of("cue")),
                new DispatchHandler(new VideoDimensions()));
        // kind 10 reads the engine's metadata at delivery
        engine.mediaMetadata = new TrackMetadata();
        for (int i = 0; i < events.size(); i++) {
            events.get(i).invoke(listener);
            assertSame(i == 2 ? engine.mediaMetadata : events.get(i).payload, calls.get(i));
        }
    }

    @Test
    public void scoreIsOneZeroOrMinusOneWhenTheQueryFails() {
        TrackFormat format = new TrackFormat();
        DispatchHandler scorer = new DispatchHandler(format);
        assertEquals(1, scorer.score((CodecDescriptor) candidate -> candidate == format));
        assertEquals(0, scorer.score((CodecDescriptor) candidate -> false));
        assertEquals(-1, scorer.score((CodecDescriptor) candidate -> {
            throw new CodecLookup.QueryException("no codec list");
        }));
    }

    @Test
    public void refreshRateSetsVsyncTimesOrTheUnsetMark() {
        FrameReleaseTimer timer = new FrameReleaseTimer();
        // the default display runs at 60 Hz
        new DispatchHandler(timer).updateRefreshRate(ShadowDisplay.getDefaultDisplay());
        assertEquals(List.of(16_666_666L, 13_333_332L), List.of(timer.vsyncDurationNs, timer.vsyncOffsetNs));
        new DispatchHandler(timer).updateRefreshRate(null);
        assertEquals(List.of(Long.MIN_VALUE + 1, Long.MIN_VALUE + 1), List.of(timer.vsyncDurationNs, timer.vsyncOffsetNs));
    }

    private static Object token(String field, String value) {
        Bundle reply = new Bundle();
        reply.putString(field, value);
        return new DispatchHandler(new e_2()).parseTokenResponse(new TaskHandle() {
            @Override
            public <X extends Throwable> Object getResult(Class<X> failureType) {
                return field == null ? null : reply;
            }
        });
    }

    private static String tokenError(String field, String value) {
        return assertThrows(IOException.class, () -> token(field, value)).getMessage();
    }

    @Test
    public void tokenResponseGivesTheIdOrThrowsTheError() {
        assertEquals("id-1", token("registration_id", "id-1"));
        assertEquals("app-1", token("unregistered", "app-1"));
        assertEquals("INSTANCE_ID_RESET", tokenError("error", "RST"));
        assertEquals("TOO_MANY_REGISTRATIONS", tokenError("error", "TOO_MANY_REGISTRATIONS"));
        assertEquals("SERVICE_NOT_AVAILABLE", tokenError(null, null));
    }

    @Test
    public void ratingNeedsTypeTwoAndDefaultsItsScale() {
        Bundle bundle = new Bundle();
        bundle.putInt(RatingValue.keyForField(0), 2);
        RatingValue unrated = (RatingValue) ExtractorProvider.RATING_CREATOR.createFromBundle(bundle);
        bundle.putInt(RatingValue.keyForField(1), 10);
        bundle.putFloat(RatingValue.keyForField(2), 7.5f);
        RatingValue rated = (RatingValue) ExtractorProvider.RATING_CREATOR.createFromBundle(bundle);
        assertEquals(List.of(5, -1f, 10, 7.5f), List.of(unrated.maxStars, unrated.starRating, rated.maxStars,
                rated.starRating));
        bundle.putInt(RatingValue.keyForField(0), 1);
        assertThrows(IllegalArgumentException.class, () -> ExtractorProvider.RATING_CREATOR.createFromBundle(bundle));
    }

    @Test
    public void settingsComeFromTheBundleOrTheDefaults() {
        Bundle bundle = new Bundle();
        bundle.putInt("0", 1280);
        bundle.putString("2", "id");
        TrackChooser.Settings settings = (TrackChooser.Settings) ExtractorProvider.INSTANCE.createFromBundle(bundle);
        assertEquals(List.of(1280, Integer.MAX_VALUE, "id"),
                List.of(settings.maxVideoWidth, settings.maxVideoHeight, settings.preferredAudioLanguage));
    }

    @Test
    public void deviceTypeTakesTheFirstFeatureInOrder() {
        Context context = RuntimeEnvironment.getApplication();
        ShadowPackageManager packages = Shadows.shadowOf(context.getPackageManager());
        StringBuilder types = new StringBuilder(ExtractorProvider.INSTANCE.deviceType(context));
        for (String feature : new String[]{"embedded", "automotive", "watch", "television"}) {
            packages.setSystemFeature("android.hardware.type." + feature, true);
            types.append(' ').append(ExtractorProvider.INSTANCE.deviceType(context));
        }
        assertEquals(" embedded auto watch tv", types.toString());
    }

    @Test
    public void extractorsAreANewDefaultArrayEachCall() {
        ContainerExtractor[] first = ExtractorProvider.INSTANCE.defaultExtractors();
        ContainerExtractor[] second = ExtractorProvider.INSTANCE.extractorsFor(null, null);
        assertNotSame(first, second);
        assertTrue(first[0] instanceof DefaultContainerExtractor && second[0] instanceof DefaultContainerExtractor);
        assertEquals(2, first.length + second.length);
    }
}
