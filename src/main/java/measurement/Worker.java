/*
 * Wraps a single-thread executor so that all posted work runs one task at a time, in posting
 * order, on one daemon thread, and lets code check that it is running on that thread.
 */
package measurement;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/** The measurement worker: runs posted work in order on its one thread. */
public class Worker implements Executor {
    private volatile Thread thread;
    private final ExecutorService executor = Executors.newSingleThreadExecutor(work -> {
        Thread worker = new Thread(work, "Measurement Worker");
        // As a daemon, the thread does not keep the process alive once other threads finish.
        worker.setDaemon(true);
        // The thread is recorded as it is created, for assertOnWorkerThread to compare against;
        // before the first task is posted the field is null and every check throws.
        this.thread = worker;
        return worker;
    });

    @Override
    public void execute(Runnable work) {
        this.executor.execute(work);
    }

    public Future<?> submit(Runnable work) {
        return this.executor.submit(work);
    }

    public void assertOnWorkerThread() {
        if (Thread.currentThread() != this.thread) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    /** The upload code's name for assertOnWorkerThread. */
    public void checkOnWorkerThread() {
        assertOnWorkerThread();
    }
}
