/*
 * Runs the extraction service once per update Bundle through TaskRunnable, which drives an
 * ExtractorLoop over a test queue. The queue takes tasks or exceptions from a deque, and the
 * handlers record what they ran in handled. The merge handler always throws, and cleanup runs
 * through a CleanupRunner over pack directories made in a temporary folder. The assertions check
 * which tasks ran, which sessions end up PENDING or FAILED, which failures were reported, and that
 * the looping flag is cleared after every run.
 */
package extraction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.google.android.play.core.assetpacks.c_2;

import java.io.File;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.task.TaskRunnable;

/** Kinds 26 and 27: the extractor loop run on an update, and the cleanup of old pack versions. */
@RunWith(RobolectricTestRunner.class)
public class ExtractionTasksTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Shared with the loop through a supplier, so the assertions read the same states the loop
     * writes.
     */
    private final SessionStore store = new SessionStore();
    private final List<String> handled = new ArrayList<>();
    /** What the queue gives: tasks, or exceptions it throws; null once empty. */
    private final Deque<Object> queue = new ArrayDeque<>();

    ExtractorLoop loop(CleanupRunner cleanup) {
        // An exception placed in the deque is thrown at poll time, and an empty deque returns
        // null, which the loop takes as the end of its run.
        TaskQueue taskQueue = () -> {
            Object next = queue.poll();
            if (next instanceof ExtractionException) {
                throw (ExtractionException) next;
            }
            return (ExtractionTask) next;
        };
        // Handlers get the task and record its kind and session; merge always throws, so every
        // MergeTask exercises the failure path.
        return new ExtractorLoop(taskQueue, () -> store, task -> handled.add("chunk " + task.sessionId),
                task -> handled.add("verify " + task.sessionId), task -> {
                    throw new IllegalStateException("merge failed");
                }, cleanup, task -> handled.add("state " + task.sessionId));
    }

    /**
     * The service reads the session from the "session_id" extra; an empty Bundle is the update
     * without a session in the second test.
     */
    static Bundle update(int sessionId) {
        Bundle extras = new Bundle();
        extras.putInt("session_id", sessionId);
        return extras;
    }

    void mkdirs(File pack, String... paths) {
        for (String path : paths) {
            assertTrue(new File(pack, path).mkdirs());
        }
    }

    @Test
    public void updateRunsEveryTaskAndCleansOldVersions() {
        c_2 storage = new c_2(folder.getRoot());
        File pack = storage.a("maps");
        // As the assertions below expect, cleanup for version 3 and 12L removes entries 1 and 03
        // and the sibling 11 under 3, while 3/12 and stale.tmp stay.
        mkdirs(pack, "1/4", "03", "3/11", "3/12/data", "stale.tmp");
        ExtractorLoop loop = loop(new CleanupRunner(storage));
        // After the failing merge and the unknown anonymous task the loop goes on, so the final
        // ChunkTask still runs.
        queue.addAll(List.of(new ChunkTask(1), new VerificationTask(1), new MergeTask(2), new CleanupTask(1, "maps", 3, 12L),
                new StateUpdateTask(1), new ExtractionTask(5) {
                }, new ChunkTask(1)));

        new TaskRunnable(new ExtractionService(store, loop), update(1)).run();

        // Cleanup goes through the runner and not a recording handler, so it leaves no entry in
        // handled; merge and the unknown task leave none either.
        assertEquals(List.of("chunk 1", "verify 1", "state 1", "chunk 1"), handled);
        String[] left = pack.list();
        Arrays.sort(left);
        assertEquals(List.of("3", "stale.tmp"), Arrays.asList(left));
        assertEquals(List.of("12"), Arrays.asList(new File(pack, "3").list()));
        // The failing merge marks only its own session; the unknown task marks none.
        assertEquals(Map.of(1, SessionStore.PENDING, 2, SessionStore.FAILED), store.states);
        // Reported failures are keyed by the task's session id, here 2 for the merge.
        assertEquals("merge failed", loop.reportedFailures.get(2).getMessage());
        // The flag is cleared even though a handler threw during the run.
        assertFalse(loop.looping.get());
    }

    @Test
    public void queueErrorsAndBusyLoopStopTheRun() {
        ExtractorLoop loop = loop(null);
        // The queue exception ends the run, so the ChunkTask behind it stays queued and session 4
        // from the exception is marked FAILED.
        queue.addAll(List.of(new ChunkTask(1), new ExtractionException("no slice", 4), new ChunkTask(1)));
        ExtractionService service = new ExtractionService(store, loop);
        new TaskRunnable(service, update(1)).run();
        assertEquals(List.of("chunk 1"), handled);
        assertEquals(SessionStore.FAILED, store.states.get(4));
        assertEquals("no slice", loop.reportedFailures.get(4).getMessage());
        assertFalse(loop.looping.get());

        // Placed ahead of the leftover ChunkTask; with session -1 this error ends the run without
        // adding a state, so the map does not grow.
        queue.addFirst(new ExtractionException("queue broken", -1));
        new TaskRunnable(service, update(1)).run();
        assertEquals(2, store.states.size());

        // An update without a session, or one while the loop runs, leaves the queue alone.
        new TaskRunnable(service, new Bundle()).run();
        // Forcing the flag imitates a loop already running, so this update must leave the queue
        // untouched.
        loop.looping.set(true);
        new TaskRunnable(service, update(1)).run();
        // The one ChunkTask left from the first run is still queued, and nothing was handled after
        // the first chunk.
        assertEquals(1, queue.size());
        assertEquals(List.of("chunk 1"), handled);
    }
}
