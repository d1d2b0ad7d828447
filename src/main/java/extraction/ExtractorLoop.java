/*
 * Holds the queue, a supplier of the session store and one typed handler per task kind: chunk,
 * verification, merge, cleanup and state update. looping is an atomic flag that starts false.
 * reportedFailures maps each session id to its latest failure, and a later report replaces an
 * earlier one.
 */
package extraction;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Supplier;

import logging.Logger;

/** Takes extraction tasks from its queue and hands each to the handler of its kind. */
public class ExtractorLoop {
    public static final Logger LOG = new Logger("ExtractorLooper");

    /**
     * Atomic, so its value is seen across threads without a lock.
     */
    public final AtomicBoolean looping = new AtomicBoolean(false);
    public final TaskQueue taskQueue;
    /**
     * A Supplier rather than the store itself, so the store is fetched at each use.
     */
    public final Supplier<SessionStore> sessionRegistry;
    public final TaskHandler<ChunkTask> chunkHandler;
    public final TaskHandler<VerificationTask> verificationHandler;
    public final TaskHandler<MergeTask> mergeHandler;
    public final TaskHandler<CleanupTask> cleanupHandler;
    public final TaskHandler<StateUpdateTask> stateUpdateHandler;
    /** The failure last reported for each session. */
    public final Map<Integer, Exception> reportedFailures = new HashMap<>();

    public ExtractorLoop(TaskQueue taskQueue, Supplier<SessionStore> sessionRegistry, TaskHandler<ChunkTask> chunkHandler,
            TaskHandler<VerificationTask> verificationHandler, TaskHandler<MergeTask> mergeHandler,
            TaskHandler<CleanupTask> cleanupHandler, TaskHandler<StateUpdateTask> stateUpdateHandler) {
        this.taskQueue = taskQueue;
        this.sessionRegistry = sessionRegistry;
        this.chunkHandler = chunkHandler;
        this.verificationHandler = verificationHandler;
        this.mergeHandler = mergeHandler;
        this.cleanupHandler = cleanupHandler;
        this.stateUpdateHandler = stateUpdateHandler;
    }

    /**
     * HashMap is not thread-safe, so every write goes through the lock on the map, and readers
     * need the same lock.
     */
    public void reportFailure(int sessionId, Exception error) {
        synchronized (this.reportedFailures) {
            // put replaces any earlier entry. For example, reporting A and then B for session 3
            // leaves {3=B}.
            this.reportedFailures.put(sessionId, error);
        }
    }
}
