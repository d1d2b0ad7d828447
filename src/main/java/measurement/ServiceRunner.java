/*
 * Hands each call to the engine's worker instead of running it on the caller's thread.
 */
package measurement;

import app.task.TaskRunnable;

/** The measurement service's side: runs the calls it gets on its engine's worker. */
public class ServiceRunner {
    public final MeasurementEngine engine;

    public ServiceRunner(MeasurementEngine engine) {
        this.engine = engine;
    }

    /** Sets, or with a null value clears, a conditional property. */
    public void storeConditionalProperty(ConditionalProperty property) {
        // The work runs later on the worker, so this method returns before the property is stored.
        this.engine.scheduler().execute(new TaskRunnable(this, property));
    }
}
