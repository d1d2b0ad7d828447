/*
 * Base class for upload components that keeps the service's two counters in step. Each constructor
 * call adds one to registeredComponents, and each first call to initialize adds one to
 * initializedComponents. When the two counters are equal, every component made has been
 * initialized.
 */
package measurement;

/**
 * A component of the upload service: made, it counts among the service's registered components;
 * initialize counts it among the initialized ones, once; checkInitialized throws unless it was.
 */
public abstract class UploadComponent {
    protected final UploadService service;
    private boolean initialized;

    protected UploadComponent(UploadService service) {
        this.service = service;
        service.registeredComponents++;
    }

    public void initialize() {
        if (this.initialized) {
            // A second call throws instead of counting the same component twice.
            throw new IllegalStateException("Can't initialize twice");
        }
        this.initialized = true;
        this.service.initializedComponents++;
    }

    public void checkInitialized() {
        if (!this.initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }
}
