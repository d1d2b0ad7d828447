/*
 * Holds the UploadService that incoming calls are passed to, set once at construction.
 */
package measurement;

/**
 * The measurement service's binder: its calls go to the upload engine.
 */
public class ServiceBinder {
    public final UploadService engine;

    public ServiceBinder(UploadService engine) {
        this.engine = engine;
    }
}
