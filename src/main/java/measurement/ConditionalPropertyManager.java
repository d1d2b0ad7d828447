/*
 * Holds the service and gives callers two guards to run before doing work. checkOnWorkerThread
 * defers to the service's worker. checkInitialized throws IllegalStateException until other code
 * sets the public initialized field to true.
 */
package measurement;

/** Sets conditional properties from the app's bundles, on the measurement worker. */
public class ConditionalPropertyManager {
    public final MeasurementService service;
    public boolean initialized;

    public ConditionalPropertyManager(MeasurementService service) {
        this.service = service;
    }

    public void checkOnWorkerThread() {
        this.service.worker.assertOnWorkerThread();
    }

    public void checkInitialized() {
        if (!this.initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }
}
