/*
 * Holds what a drain of the extraction queue needs: the task queue, a callback provider, and one
 * handler for each of six task kinds, all of whose methods may throw. The looping flag is an
 * AtomicBoolean, so several threads can read and set it. Failures are logged by session id through
 * one shared logger.
 */
package extraction;

import java.util.concurrent.atomic.AtomicBoolean;

import logging.TaggedLogger;

/** Drains the extraction task queue, handing each task to its handler. */
public class ExtractorLoop {
    public static final TaggedLogger logger = new TaggedLogger("ExtractorLoop");

    public final AtomicBoolean looping = new AtomicBoolean();
    public TaskQueue taskQueue;
    public CallbackProvider callbackProvider;
    public SliceExtractor sliceExtractor;
    public SliceMerger sliceMerger;
    public SliceVerifier sliceVerifier;
    public SlicePatcher slicePatcher;
    public MetadataWriter metadataWriter;
    public CompletionHandler completionHandler;

    /** Records a session's failure in the log. */
    public void handleFailure(int sessionId, Exception failure) {
        // The failure goes through String.format with %s, so its toString is logged rather than
        // its stack trace.
        logger.error("Session %d failed: %s", sessionId, failure);
    }

    public interface TaskQueue {
        /** The next task, or null when the queue is empty. */
        ExtractionTask nextTask();
    }

    public interface CallbackProvider {
        Object getCallback();
    }

    public interface SliceExtractor {
        void extract(SliceExtractionTask task) throws Exception;
    }

    public interface SliceMerger {
        void merge(SliceMergeTask task) throws Exception;
    }

    public interface SliceVerifier {
        void verify(SliceVerificationTask task) throws Exception;
    }

    public interface SlicePatcher {
        void patch(SlicePatchTask task) throws Exception;
    }

    public interface MetadataWriter {
        void write(SliceMetadataTask task) throws Exception;
    }

    public interface CompletionHandler {
        void complete(PackCompletionTask task) throws Exception;
    }
}
