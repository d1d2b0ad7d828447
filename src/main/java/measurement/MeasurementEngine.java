/*
 * In-memory registry of apps and their conditional properties, plus a queue of deferred tasks that
 * flushPendingTasks drains. Properties are kept in a LinkedHashMap, so iteration follows first
 * insertion and replacing a key keeps its place.
 */
package measurement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Keeps the measured apps and their conditional properties; works on its worker thread. */
public class MeasurementEngine {
    private final Worker worker;
    public boolean initialized;
    public final Map<String, AppMetadata> apps = new HashMap<>();
    /** Conditional properties by app id and property name ("appId/name"). */
    public final Map<String, ConditionalProperty> conditionalProperties = new LinkedHashMap<>();
    /** Tasks waiting for the running flush; null until the first is queued. */
    public List<Runnable> pendingTasks;
    private boolean flushing;

    public MeasurementEngine(Worker worker) {
        this.worker = worker;
    }

    public void ensureInitialized() {
        if (!this.initialized) {
            throw new IllegalStateException("Measurement engine is not initialized");
        }
    }

    public Worker scheduler() {
        return this.worker;
    }

    public AppMetadata findApp(String appId) {
        return this.apps.get(appId);
    }

    public void setConditionalProperty(ConditionalProperty property, AppMetadata app) {
        // A property with the same app id and name replaces the earlier one. A null
        // property.property throws NullPointerException here.
        this.conditionalProperties.put(app.getAppId() + "/" + property.property.name, property);
    }

    public void removeConditionalProperty(ConditionalProperty property, AppMetadata app) {
        this.conditionalProperties.remove(app.getAppId() + "/" + property.property.name);
    }

    /**
     * Runs the pending tasks in order. A task queued while they run (by one of them) waits for
     * this same flush rather than running inside the task that queued it.
     */
    public void flushPendingTasks() {
        // A call made from inside a running task returns at once and leaves the newly queued tasks
        // to the outer loop.
        if (this.flushing) {
            return;
        }
        this.flushing = true;
        try {
            while (this.pendingTasks != null && !this.pendingTasks.isEmpty()) {
                List<Runnable> tasks = this.pendingTasks;
                // The list is swapped out before its tasks run, so tasks queued in the meantime
                // land in a fresh list that the while loop picks up on its next round. For
                // example, if A queues B, then B runs right after A, in the second round.
                this.pendingTasks = new ArrayList<>();
                for (Runnable task : tasks) {
                    task.run();
                }
            }
        } finally {
            // Resetting the flag in finally lets a later flush run even after a task threw. The
            // tasks that came after the throwing one in the swapped-out list are dropped unrun.
            this.flushing = false;
        }
    }
}
