/*
 * Keeps each session's state string in a HashMap guarded by a ReentrantLock. runLocked runs a
 * Callable under the lock, and markFailed uses it to set FAILED.
 */
package extraction;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.locks.ReentrantLock;

/** The state of each extraction session, by session id; changed under its lock. */
public class SessionStore {
    public static final String PENDING = "pending";
    public static final String FAILED = "failed";

    public final Map<Integer, String> states = new HashMap<>();
    /**
     * Reentrant, so work run under runLocked may itself call markFailed or runLocked without
     * deadlocking.
     */
    private final ReentrantLock lock = new ReentrantLock();

    /** Runs work holding the lock and gives its result. */
    public <T> T runLocked(Callable<T> work) {
        // Taken before the try, so the unlock in finally runs only after the lock was actually
        // acquired.
        this.lock.lock();
        try {
            return work.call();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            this.lock.unlock();
        }
    }

    public void markFailed(int sessionId) {
        runLocked(() -> this.states.put(sessionId, FAILED));
    }
}
