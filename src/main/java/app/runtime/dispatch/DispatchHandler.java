/*
 * Packs many unrelated small callbacks into one class. Each constructor records a kind code chosen
 * by its argument's type, together with the argument itself, and each interface method switches on
 * kind to pick the behaviour that fits the payload. The callbacks cover uploading a gzipped JSON
 * batch over HTTP, grouping stored metadata rows, running store and scheduling work, setting
 * component references, forwarding playback events to listeners, scoring codecs, deriving vsync
 * timing from a display and parsing a token response. An instance is only meaningful for the
 * methods its kind handles: each switch sends every unmatched kind to its default branch, which
 * casts the payload to that branch's type. Both fields are final.
 */
package app.runtime.dispatch;

import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;

import codec.CodecDescriptor;
import codec.CodecLookup;

import common.ListenerRegistry;
import common.ValueConsumer;

import components.PrimaryComponentHolder;
import components.SecondaryComponentHolder;

import drm.DrmEvents;

import encoding.RequestEncodingException;

import extractor.ExtractorCatalog;
import extractor.SeekSearcher;
import extractor.TimeSeekTable;

import inject.LazyValue;
import inject.ValueProvider;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ScheduledFuture;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import jobs.JobQueue;

import json.JsonEncoderConfig;
import json.JsonRequestEncoder;
import json.JsonValueWriter;

import logging.LogHelper;

import metadata.MetadataBundle;

import model.BatchRequest;
import model.BatchResponse;
import model.ResponseParser;

import persistence.LocalEventStore;
import persistence.PendingStoreTask;
import persistence.StoreQueryTask;

import playback.MediaPlayerApi;
import playback.PlaybackDeviceInfo;
import playback.PlayerEngine;
import playback.TrackFormat;
import playback.TrackMetadata;

import primary.PrimaryComponent;

import retry.RetryPolicy;

import routing.TransportTarget;

import secondary.SecondaryComponent;

import sources.SourceRegistry;

import streams.StreamSeeker;

import sync.ExecutionGuard;

import tasks.CompletionListener;
import tasks.ResultContinuation;
import tasks.TaskHandle;

import upload.UploadRunner;
import upload.WorkStarter;

import video.FrameReleaseTimer;
import video.VideoDimensions;

// Carries one of several small callbacks; which one is chosen by the constructor via kind.
public final class DispatchHandler implements RetryPolicy.Attempt, LocalEventStore.StoreFunction,
        ListenerRegistry.Event, ValueConsumer, SeekSearcher.TimestampConverter, CodecLookup.Scorer,
        SourceRegistry.Callback, ExecutionGuard.Section, FrameReleaseTimer.DisplayWatcher.Listener,
        LazyValue.Handler, ResultContinuation, CompletionListener {

    // selects the callback this instance runs
    public final int kind;
    // the object the callback works on
    public final Object payload;

    /**
     * Each constructor fixes kind from the static type of its argument, so overload resolution at
     * the call site picks the behaviour; passing a null literal needs a cast to choose the kind.
     */
    public DispatchHandler(UploadRunner payload) {
        kind = 2;
        this.payload = payload;
    }

    public DispatchHandler(WorkStarter payload) {
        kind = 4;
        this.payload = payload;
    }

    public DispatchHandler(JobQueue.Entry payload) {
        kind = 23;
        this.payload = payload;
    }

    public DispatchHandler(StoreQueryTask payload) {
        kind = 3;
        this.payload = payload;
    }

    public DispatchHandler(PendingStoreTask payload) {
        kind = 1;
        this.payload = payload;
    }

    public DispatchHandler(com.google.firebase.messaging.e_2 payload) {
        kind = 22;
        this.payload = payload;
    }

    public DispatchHandler(PlayerEngine.EngineListener payload) {
        kind = 10;
        this.payload = payload;
    }

    public DispatchHandler(TrackFormat payload) {
        kind = 16;
        this.payload = payload;
    }

    public DispatchHandler(PlaybackDeviceInfo payload) {
        kind = 9;
        this.payload = payload;
    }

    public DispatchHandler(TrackMetadata payload) {
        kind = 8;
        this.payload = payload;
    }

    public DispatchHandler(List payload) {
        kind = 12;
        this.payload = payload;
    }

    public DispatchHandler(Map payload) {
        kind = 7;
        this.payload = payload;
    }

    public DispatchHandler(ScheduledFuture payload) {
        kind = 24;
        this.payload = payload;
    }

    public DispatchHandler(ExtractorCatalog payload) {
        kind = 17;
        this.payload = payload;
    }

    public DispatchHandler(TimeSeekTable payload) {
        kind = 15;
        this.payload = payload;
    }

    public DispatchHandler(StreamSeeker payload) {
        kind = 18;
        this.payload = payload;
    }

    public DispatchHandler(UploadBackend payload) {
        kind = 0;
        this.payload = payload;
    }

    public DispatchHandler(MetadataBundle payload) {
        kind = 11;
        this.payload = payload;
    }

    public DispatchHandler(PrimaryComponentHolder payload) {
        kind = 20;
        this.payload = payload;
    }

    public DispatchHandler(SecondaryComponentHolder payload) {
        kind = 21;
        this.payload = payload;
    }

    public DispatchHandler(FrameReleaseTimer payload) {
        kind = 19;
        this.payload = payload;
    }

    public DispatchHandler(VideoDimensions payload) {
        kind = 13;
        this.payload = payload;
    }

    /**
     * Kind 5 is the exception that notifyFailure hands to a DRM listener.
     */
    public DispatchHandler(Exception payload) {
        kind = 5;
        this.payload = payload;
    }

    // Runs when a task finishes: completes the queued job, or cancels the scheduled timeout.
    @Override
    public void onComplete(TaskHandle task) {
        // Kind 23 finishes the queue entry. Every other kind, meant for kind 24, cancels the
        // future with false, so a task that has already started is left to run to its end.
        switch (kind) {
            case 23:
                {
                    JobQueue.Entry entry = (JobQueue.Entry) payload;
                    entry.finish();
                    return;
                }
            default:
                {
                    ScheduledFuture fut = (ScheduledFuture) payload;
                    fut.cancel(false);
                    return;
                }
        }
    }

    /**
     * Casts payload to Exception without checking kind, so only an instance built from an
     * Exception (kind 5) works here; the listener argument must be a DRM events listener.
     */
    @Override
    public void notifyFailure(Object listener) {
        Exception e = (Exception) payload;
        ((DrmEvents.Listener) listener).onDrmError(e);
    }

    /**
     * Kind 0 takes an UploadBackend.HttpRequest and returns an UploadBackend.HttpResponse. Any
     * other kind, meant for kind 7, fills the payload map from a Cursor and returns null. Every
     * throwable, checked or not, leaves unchanged through sneakyThrow, which lets IOException
     * escape an interface method that does not declare it.
     */
    @Override
    public Object apply(Object obj) {
        try {
            switch (kind) {
                case 0:
                    {
                        // Uploads a gzipped JSON batch and maps the outcome to a response.
                        UploadBackend backend = (UploadBackend) payload;
                        UploadBackend.HttpRequest request = (UploadBackend.HttpRequest) obj;
                        Objects.requireNonNull(backend);
                        LogHelper.info("CctTransportBackend", "Making request to: %s", request.url);
                        HttpURLConnection conn = (HttpURLConnection) request.url.openConnection();
                        // The connect timeout is fixed at 30 seconds, while the read timeout comes
                        // from the backend.
                        conn.setConnectTimeout(30000);
                        conn.setReadTimeout(backend.readTimeout);
                        conn.setDoOutput(true);
                        // Redirects are not followed here. A 301, 302 or 307 is handed back with
                        // its Location, so the caller decides whether to retry at the new URL.
                        conn.setInstanceFollowRedirects(false);
                        conn.setRequestMethod("POST");
                        conn.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.4"));
                        conn.setRequestProperty("Content-Encoding", "gzip");
                        conn.setRequestProperty("Content-Type", "application/json");
                        conn.setRequestProperty("Accept-Encoding", "gzip");
                        // The key header is sent only when the request carries one; a null key
                        // simply leaves it out.
                        String str = request.apiKey;
                        if (str != null) {
                            conn.setRequestProperty("X-Goog-Api-Key", str);
                        }
                        // Opening the output stream is what connects, so host and connect failures
                        // surface here. The body is compressed to match the Content-Encoding
                        // header, and closing the gzip stream writes its trailer before the
                        // response is read.
                        try (OutputStream os = conn.getOutputStream();
                                OutputStream gzip = new GZIPOutputStream(os)) {
                            BatchRequest json = request.body;
                            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(gzip));
                            JsonEncoderConfig config = ((JsonRequestEncoder) backend.encoder).config;
                            JsonValueWriter valueWriter = new JsonValueWriter(writer, config.objectEncoders,
                                    config.valueEncoders, config.fallbackEncoder, config.ignoreNullValues);
                            valueWriter.write(json, false);
                            valueWriter.finish();
                            // The buffered writer must be flushed before the streams close, or
                            // JSON still held in its buffer would never reach the gzip stream.
                            valueWriter.writer.flush();
                        } catch (ConnectException | UnknownHostException e) {
                            LogHelper.error("CctTransportBackend", "Couldn't open connection, returning with 500", e);
                            return new UploadBackend.HttpResponse(500, null, 0L);
                        } catch (RequestEncodingException | IOException e) {
                            LogHelper.error("CctTransportBackend", "Couldn't encode request, returning with 400", e);
                            return new UploadBackend.HttpResponse(400, null, 0L);
                        }
                        // This blocks until the server answers.
                        int responseCode = conn.getResponseCode();
                        LogHelper.info("CctTransportBackend", "Status Code: %d", responseCode);
                        LogHelper.debug("CctTransportBackend", "Content-Type: %s", conn.getHeaderField("Content-Type"));
                        LogHelper.debug("CctTransportBackend", "Content-Encoding: %s", conn.getHeaderField("Content-Encoding"));
                        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                            String location = conn.getHeaderField("Location");
                            return new UploadBackend.HttpResponse(responseCode, new URL(location), 0L);
                        }
                        // Any other non-200 code, such as 404 or 503, is returned as is, without
                        // reading a body.
                        if (responseCode != 200) {
                            return new UploadBackend.HttpResponse(responseCode, null, 0L);
                        }
                        // Only a 200 reaches here. The body is decompressed only when the server
                        // labels it gzip, then parsed into a BatchResponse whose
                        // nextRequestDelayMillis becomes the returned delay.
                        try (InputStream inputStream = conn.getInputStream();
                                InputStream inputStream2 = "gzip".equals(conn.getHeaderField("Content-Encoding"))
                                        ? new GZIPInputStream(inputStream) : inputStream) {
                            long nextRequestDelay = ((BatchResponse) ResponseParser.parse(
                                    new BufferedReader(new InputStreamReader(inputStream2)))).nextRequestDelayMillis;
                            return new UploadBackend.HttpResponse(responseCode, null, nextRequestDelay);
                        }
                    }
                default:
                    {
                        // Groups metadata rows by event id.
                        Map hashMap = (Map) payload;
                        // Column 0 is the id, autoboxed to a Long key, and columns 1 and 2 become
                        // a MetadataEntry; the first row for an id creates its set. Example: rows
                        // with ids 5, 5, 7 leave two entries under 5 and one under 7. An empty
                        // cursor leaves the map unchanged.
                        Cursor cursor = (Cursor) obj;
                        while (cursor.moveToNext()) {
                            long viewId = cursor.getLong(0);
                            Set set = (Set) hashMap.get(viewId);
                            if (set == null) {
                                set = new HashSet();
                                hashMap.put(viewId, set);
                            }
                            set.add(new LocalEventStore.MetadataEntry(cursor.getString(1), cursor.getString(2), null));
                        }
                        return null;
                    }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public Object fetch() {
        // Kinds 1 and 3 return whatever their store task computes, and kind 2 resets the runner's
        // metrics and returns null. Any other kind, meant for kind 4, schedules every target the
        // event store reports as active, each with a second argument of 1.
        switch (kind) {
            case 1:
                return ((PendingStoreTask) payload).run();
            case 2:
                ((UploadRunner) payload).metrics.reset();
                return null;
            case 3:
                return ((StoreQueryTask) payload).run();
            default:
                {
                    WorkStarter n = (WorkStarter) payload;
                    for (TransportTarget trackGroup : n.eventStore.activeTargets()) {
                        n.scheduler.schedule(trackGroup, 1);
                    }
                    return null;
                }
        }
    }

    @Override
    public void onResult(ValueProvider result) {
        // Kind 20 stores the provider's value in the primary holder's reference. Every other kind,
        // meant for 21, stores it in the secondary holder's. result.get() runs here, so the value
        // is resolved when the result arrives.
        switch (kind) {
            case 20:
                ((PrimaryComponentHolder) payload).reference.set((PrimaryComponent) result.get());
                return;
            default:
                ((SecondaryComponentHolder) payload).reference.set((SecondaryComponent) result.get());
                return;
        }
    }

    // Forwards a playback event to the given listener.
    @Override
    public void invoke(Object player) {
        // The argument must be a MediaPlayerApi.StateListener. Kind 10 reads the engine's
        // mediaMetadata when invoke runs, not when the handler was built, so each listener gets
        // the value current at delivery. The default branch, meant for kind 13, reports a video
        // size change.
        switch (kind) {
            case 8:
                {
                    TrackMetadata a = (TrackMetadata) payload;
                    ((MediaPlayerApi.StateListener) player).onMediaMetadataChanged(a);
                    return;
                }
            case 9:
                {
                    PlaybackDeviceInfo a = (PlaybackDeviceInfo) payload;
                    ((MediaPlayerApi.StateListener) player).onDeviceInfoChanged(a);
                    return;
                }
            case 10:
                {
                    PlayerEngine.EngineListener a = (PlayerEngine.EngineListener) payload;
                    ((MediaPlayerApi.StateListener) player).onMediaMetadataChanged(a.outer.mediaMetadata);
                    return;
                }
            case 11:
                {
                    MetadataBundle a = (MetadataBundle) payload;
                    ((MediaPlayerApi.StateListener) player).onMetadata(a);
                    return;
                }
            case 12:
                {
                    List a = (List) payload;
                    ((MediaPlayerApi.StateListener) player).onCues(a);
                    return;
                }
            default:
                {
                    VideoDimensions a = (VideoDimensions) payload;
                    ((MediaPlayerApi.StateListener) player).onVideoSizeChanged(a);
                    return;
                }
        }
    }

    // 1 if the codec supports the format, 0 if not, -1 if the query failed.
    @Override
    public int score(Object candidate) {
        // Only an instance built from a TrackFormat (kind 16) works here; the candidate must be a
        // CodecDescriptor.
        TrackFormat format = (TrackFormat) payload;
        CodecDescriptor codecInfo = (CodecDescriptor) candidate;
        int i = -1;
        try {
            i = codecInfo.supportsFormat(format) ? 1 : 0;
        } catch (CodecLookup.QueryException e) {
            // the score stays -1
        }
        return i;
    }

    /**
     * Converts the display's refresh rate in Hz to a frame period in nanoseconds and sets the
     * offset to 80% of it. For 60 Hz that gives 16,666,666 ns and 13,333,332 ns. A null display
     * instead stores the same sentinel in both fields.
     */
    public void updateRefreshRate(Display display) {
        FrameReleaseTimer videoFrameReleaseHelper = (FrameReleaseTimer) payload;
        Objects.requireNonNull(videoFrameReleaseHelper);
        if (display != null) {
            videoFrameReleaseHelper.vsyncDurationNs = (long) (1_000_000_000d / display.getRefreshRate());
            videoFrameReleaseHelper.vsyncOffsetNs = (videoFrameReleaseHelper.vsyncDurationNs * 80) / 100;
        } else {
            Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate");
            videoFrameReleaseHelper.vsyncDurationNs = -9223372036854775807L;
            videoFrameReleaseHelper.vsyncOffsetNs = -9223372036854775807L;
        }
    }

    // Reads the registration token out of the response bundle, or throws the reported error.
    @Override
    public Object parseTokenResponse(TaskHandle task) {
        // Checks fields in a fixed order: registration_id wins, then unregistered, then error.
        // Only when all three are absent is the bundle logged and SERVICE_NOT_AVAILABLE thrown. An
        // error of RST is reported as INSTANCE_ID_RESET, and any other error text becomes the
        // message as is; for example, a bundle holding only error=TIMEOUT throws
        // IOException("TIMEOUT").
        try {
            Bundle result = (Bundle) task.getResult(IOException.class);
            // A null result bundle is treated as the service being unavailable.
            if (result == null) {
                throw new IOException("SERVICE_NOT_AVAILABLE");
            }
            String registrationId = result.getString("registration_id");
            if (registrationId == null) {
                registrationId = result.getString("unregistered");
                if (registrationId == null) {
                    String error = result.getString("error");
                    if ("RST".equals(error)) {
                        throw new IOException("INSTANCE_ID_RESET");
                    } else if (error != null) {
                        throw new IOException(error);
                    } else {
                        // The new Throwable adds a stack trace to the warning without being
                        // thrown.
                        Log.w("FirebaseMessaging", "Unexpected response: " + result, new Throwable());
                        throw new IOException("SERVICE_NOT_AVAILABLE");
                    }
                }
            }
            return registrationId;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Maps the given timestamp through the payload TimeSeekTable. Only an instance built from one
     * (kind 15) works here; kind is not checked.
     */
    @Override
    public long getAdjustedTime(long timeUs) {
        TimeSeekTable outer = (TimeSeekTable) payload;
        return outer.targetTimeFor(timeUs);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At each call site T is inferred as RuntimeException, so no throws clause is needed. The
        // erased cast lets the original checked exception pass through untouched, and the declared
        // return type only lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
