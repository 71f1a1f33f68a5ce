/*
 * Checks DispatchHandler, which is built around one payload of many possible kinds and offers a
 * method for each kind: HTTP upload, cursor grouping, delegation to tasks and futures, listener
 * callbacks, codec scoring, vsync timing and token parsing. A local HttpServer and dynamic proxies
 * stand in for collaborators. The proxies and lambdas append to the shared calls list, and tests
 * compare that list in call order. The last tests check ExtractorProvider's rating creator, its
 * device-type lookup and its extractor factory.
 */
package app.runtime.dispatch;

import static org.junit.Assert.*;

import android.database.MatrixCursor;
import android.os.Bundle;
import codec.*;
import com.google.firebase.messaging.e_2;
import com.sun.net.httpserver.*;
import components.*;
import container.*;
import drm.*;
import encoding.*;
import extractor.*;
import java.io.*;
import java.lang.reflect.Proxy;
import java.net.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.zip.*;
import jobs.*;
import json.*;
import metadata.*;
import model.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import persistence.*;
import playback.*;
import primary.*;
import routing.*;
import secondary.*;
import selection.*;
import tasks.*;
import upload.*;
import video.*;

@RunWith(RobolectricTestRunner.class)
public class RuntimeDispatchTest {

    /**
     * Filled by the recorder proxies and the handler lambdas in call order; JUnit makes a new
     * instance for each test, so every test starts with an empty list and can index it from zero.
     */
    private final List<Object> calls = new ArrayList<>();
    /**
     * The header and decoded body of the latest exchange; each request overwrites both, so an
     * assertion must come right after the upload it checks.
     */
    private String apiKey;
    private String body;
    private HttpServer server;

    // replies with the code the path names, else 200; gzipped under /zip
    private void startServer() throws IOException {
        // Port 0 lets the system choose a free port, which upload reads back from getAddress.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            apiKey = exchange.getRequestHeaders().getFirst("X-Goog-Api-Key");
            // Every request body is read as gzip, so the handler only works for requests that are
            // compressed.
            body = new String(new GZIPInputStream(exchange.getRequestBody()).readAllBytes());
            String path = exchange.getRequestURI().getPath();
            boolean zip = path.equals("/zip");
            var headers = exchange.getResponseHeaders();
            headers.set("Content-Encoding", zip ? "gzip" : "identity");
            // Location goes out on every reply, but only the 302 case is expected to surface it as
            // redirectLocation.
            headers.set("Location", "http://127.0.0.1/moved");
            headers.set("Connection", "close");
            // A response length of 0 makes HttpServer stream the body chunked; the status is the
            // path's digits, e.g. /503 gives 503, while / and /zip give 200.
            exchange.sendResponseHeaders(path.matches("/\\d+") ? Integer.parseInt(path.substring(1)) : 200, 0);
            var reply = exchange.getResponseBody();
            try (OutputStream out = zip ? new GZIPOutputStream(reply) : reply) {
                // The delay is a JSON string, so reading 1500 back shows the backend parses it
                // into a long.
                out.write("{\"other\":[1],\"nextRequestDelayMillis\":\"1500\"}".getBytes());
            }
        });
        server.start();
    }

    private UploadBackend.HttpResponse upload(String path, String key, Object... requests) throws IOException {
        // BatchRequest encodes its requests and a null source; the Locale encoder always throws,
        // which lets a test force an encoding failure.
        var config = new JsonEncoderConfig(
                Map.of(BatchRequest.class,
                        (value, out) -> out.add("requests", ((BatchRequest) value).requests).add("source", null)),
                Map.of(Locale.class, (value, out) -> { throw new RequestEncodingException("no locale"); }), null, true);
        var url = new URL("http://127.0.0.1:" + server.getAddress().getPort() + path);
        // apply's result is cast, since the test needs the response fields.
        return (UploadBackend.HttpResponse) new DispatchHandler(new UploadBackend(new JsonRequestEncoder(config), 5000))
                .apply(new UploadBackend.HttpRequest(url, new BatchRequest(List.of(requests)), key));
    }

    @Test
    public void uploadSendsGzippedJsonAndMapsEachOutcome() throws IOException {
        startServer();
        // The gzipped reply still yields the 1500 delay, so the backend decompresses when
        // Content-Encoding says gzip.
        assertEquals(1500L, upload("/zip", "key", "a").nextRequestDelayMillis);
        // The null source does not appear in the sent body, and the list holds the single request.
        assertEquals("{\"requests\":[\"a\"]}", body);
        assertEquals("key", apiKey);
        assertEquals(1500L, upload("/", null).nextRequestDelayMillis);
        assertNull(apiKey);
        assertEquals(new URL("http://127.0.0.1/moved"), upload("/302", null).redirectLocation);
        // A 503 reply ignores the body's delay and reports 0.
        assertEquals(0L, upload("/503", null).nextRequestDelayMillis);
        // The Locale fails to encode, and that failure comes back as status 400 rather than as an
        // exception.
        assertEquals(400, upload("/", null, Locale.UK).statusCode);
        server.stop(0);
        // With the server stopped the connection fails, and the failure maps to 500.
        assertEquals(500, upload("/", null).statusCode);
    }

    @Test
    public void cursorRowsGroupIntoOneSetPerId() {
        var cursor = new MatrixCursor(new String[]{"id", "key", "value"});
        for (Object[] row : new Object[][]{{1L, "a", "x"}, {2L, "b", "y"}, {1L, "c", "z"}}) {
            cursor.addRow(row);
        }
        var groups = new HashMap<Long, Set<Object>>();
        // apply fills the given map: the two rows with id 1 collect into one set, and the id 2 row
        // goes into another.
        new DispatchHandler(groups).apply(cursor);
        assertEquals(Set.of(new LocalEventStore.MetadataEntry("a", "x", null),
                new LocalEventStore.MetadataEntry("c", "z", null)), groups.get(1L));
    }

    /**
     * Proxy for any interface: a call appends its first argument to calls and returns add's
     * result, true, so only calls that take an argument can be recorded.
     */
    private Object recorder(Class<?> type) {
        return Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{type},
                (proxy, method, arguments) -> calls.add(arguments[0]));
    }

    @Test
    public void eachKindDelegatesToItsPayload() {
        // Each fetch returns whatever the payload task returns.
        assertEquals("stored", new DispatchHandler((PendingStoreTask) () -> "stored").fetch());
        assertEquals("rows", new DispatchHandler((StoreQueryTask) () -> "rows").fetch());
        new DispatchHandler(new UploadRunner(() -> calls.add("reset"))).fetch();
        var store = new LocalEventStore() {
            @Override
            public Iterable<TransportTarget> activeTargets() {
                return List.of(new TransportTarget());
            }
        };
        // The store yields one target, and WorkStarter passes attempt 1 to the callback.
        new DispatchHandler(new WorkStarter(store, (target, attempt) -> calls.add(attempt))).fetch();
        new DispatchHandler((JobQueue.Entry) () -> calls.add("finished")).onComplete(null);
        // cancels without interrupting
        new DispatchHandler((ScheduledFuture<?>) recorder(ScheduledFuture.class)).onComplete(null);
        var error = new Exception();
        // Exception has no equals of its own, so the list comparison below checks that the
        // listener got this very object.
        new DispatchHandler(error).notifyFailure((DrmEvents.Listener) calls::add);
        // Expected order: reset, attempt 1, finished, the false from cancel, then the error.
        assertEquals(List.of("reset", 1, "finished", false, error), calls);
        var primary = new PrimaryComponentHolder();
        var secondary = new SecondaryComponentHolder();
        new DispatchHandler(primary).onResult(PrimaryComponent::new);
        new DispatchHandler(secondary).onResult(SecondaryComponent::new);
        // onResult leaves each holder's reference set.
        assertTrue(primary.reference.get() != null && secondary.reference.get() != null);
        // getAdjustedTime defers to the table: 50 halves to 25.
        assertEquals(25L, new DispatchHandler((TimeSeekTable) time -> time / 2).getAdjustedTime(50L));
    }

    @Test
    public void playbackEventsReachTheListener() {
        var engine = new PlayerEngine();
        var events = List.of(new DispatchHandler(new TrackMetadata()),
                new DispatchHandler(new PlaybackDeviceInfo()), new DispatchHandler(engine.new EngineListener()),
                new DispatchHandler(new MetadataBundle()), new DispatchHandler(List.of("cue")),
                new DispatchHandler(new VideoDimensions()));
        // kind 10 reads the engine's metadata at delivery
        engine.mediaMetadata = new TrackMetadata();
        for (int i = 0; i < events.size(); i++) {
            events.get(i).invoke(recorder(MediaPlayerApi.StateListener.class));
            // Compared by identity; index 2 is the engine listener, whose expected value is the
            // engine's current metadata rather than its payload.
            assertSame(i == 2 ? engine.mediaMetadata : events.get(i).payload, calls.get(i));
        }
    }

    @Test
    public void scoreIsOneZeroOrMinusOne() {
        var scorer = new DispatchHandler(new TrackFormat());
        // 1 when the descriptor accepts the format, 0 when it refuses, and -1 when the lookup
        // throws QueryException.
        assertEquals(1, scorer.score((CodecDescriptor) candidate -> true));
        assertEquals(0, scorer.score((CodecDescriptor) candidate -> false));
        assertEquals(-1, scorer.score((CodecDescriptor) candidate -> { throw new CodecLookup.QueryException(""); }));
    }

    @Test
    public void refreshRateSetsVsyncOrTheUnsetMark() {
        var timer = new FrameReleaseTimer();
        new DispatchHandler(timer).updateRefreshRate(ShadowDisplay.getDefaultDisplay());
        // The default display runs at 60 Hz: 1e9 / 60 gives 16_666_666 ns, and the offset
        // 13_333_332 is 80 % of that, rounded down.
        assertEquals(List.of(16_666_666L, 13_333_332L), List.of(timer.vsyncDurationNs, timer.vsyncOffsetNs));
        new DispatchHandler(timer).updateRefreshRate(null);
        // A null display sets both fields to Long.MIN_VALUE + 1.
        assertEquals(Collections.nCopies(2, Long.MIN_VALUE + 1), List.of(timer.vsyncDurationNs, timer.vsyncOffsetNs));
    }

    private static Object token(String field, String value) {
        var reply = new Bundle();
        reply.putString(field, value);
        return new DispatchHandler(new e_2()).parseTokenResponse(new TaskHandle() {
            @Override
            public <X extends Throwable> Object getResult(Class<X> failureType) {
                // A null field makes the task return null instead of the bundle.
                return field == null ? null : reply;
            }
        });
    }

    private static String tokenError(String field, String value) {
        return assertThrows(IOException.class, () -> token(field, value)).getMessage();
    }

    @Test
    public void tokenGivesTheIdOrThrowsTheError() {
        // registration_id and unregistered both yield their value; an error of RST becomes
        // INSTANCE_ID_RESET, other errors pass through as the message, and a null result gives
        // SERVICE_NOT_AVAILABLE.
        assertEquals("id", token("registration_id", "id"));
        assertEquals("app", token("unregistered", "app"));
        assertEquals("INSTANCE_ID_RESET", tokenError("error", "RST"));
        assertEquals("BLOCKED", tokenError("error", "BLOCKED"));
        assertEquals("SERVICE_NOT_AVAILABLE", tokenError(null, null));
    }

    @Test
    public void ratingNeedsTypeTwo() {
        // keys: type, scale, value
        var creator = ExtractorProvider.RATING_CREATOR;
        var bundle = new Bundle();
        bundle.putInt("0", 2);
        // Type 2 with no scale or value gives 5 stars and -1 for an unrated value.
        RatingValue unrated = (RatingValue) creator.createFromBundle(bundle);
        bundle.putInt("1", 10);
        bundle.putFloat("2", 7.5f);
        // Scale 10 and value 7.5 are read once they are present.
        RatingValue rated = (RatingValue) creator.createFromBundle(bundle);
        assertEquals(List.of(5, -1f, 10, 7.5f),
                List.of(unrated.maxStars, unrated.starRating, rated.maxStars, rated.starRating));
        bundle.putInt("0", 1);
        // Type 1 is refused.
        assertThrows(IllegalArgumentException.class, () -> creator.createFromBundle(bundle));
    }

    @Test
    public void deviceTypeTakesTheFirstFeature() {
        var context = RuntimeEnvironment.getApplication();
        var packages = Shadows.shadowOf(context.getPackageManager());
        // With no type feature set the result is an empty string, hence the leading space in the
        // expected text.
        String types = ExtractorProvider.INSTANCE.deviceType(context);
        for (String feature : new String[]{"embedded", "automotive", "watch", "television"}) {
            packages.setSystemFeature("android.hardware.type." + feature, true);
            // Features accumulate, so each call sees all the earlier ones; the results show
            // television outranks watch, watch outranks automotive, and automotive outranks
            // embedded.
            types += " " + ExtractorProvider.INSTANCE.deviceType(context);
        }
        assertEquals(" embedded auto watch tv", types);
    }

    @Test
    public void settingsAndNewExtractorsEachCall() {
        // Even an empty bundle yields TrackChooser settings.
        assertTrue(ExtractorProvider.INSTANCE.createFromBundle(new Bundle()) instanceof TrackChooser.Settings);
        var extractors = ExtractorProvider.INSTANCE.extractorsFor(null, null);
        // The array differs from defaultExtractors, so each call gets a fresh array.
        assertNotSame(extractors, ExtractorProvider.INSTANCE.defaultExtractors());
        assertTrue(extractors[0] instanceof DefaultContainerExtractor);
    }
}
