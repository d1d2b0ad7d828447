// Stand-in for an abstract future (renamed, package h2): a_6 holds its outcome, a value or a
// c_2 cancellation, null while pending; listeners run once it is set.
package h2;

import java.util.ArrayList;
import java.util.List;

public abstract class b_2<V> {
    public volatile Object a_6;
    public final List<Runnable> listeners = new ArrayList<>();

    /** Sets the outcome once; false when it was already set. */
    public boolean complete(Object outcome) {
        List<Runnable> toRun;
        synchronized (this) {
            if (a_6 != null) {
                return false;
            }
            a_6 = outcome;
            toRun = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Runnable listener : toRun) {
            listener.run();
        }
        return true;
    }

    /** Runs listener once the outcome is set, at once when it is already. */
    public void addListener(Runnable listener) {
        synchronized (this) {
            if (a_6 == null) {
                listeners.add(listener);
                return;
            }
        }
        // Listeners run on the calling thread, as do those that complete runs; the library's
        // addListener takes an Executor instead.
        listener.run();
    }

    public boolean cancel(boolean mayInterruptIfRunning) {
        return complete(new c_2());
    }

    /** The outcome of a cancelled future. */
    public static final class c_2 {
    }
}
