/*
 * Its only behavior, registering itself and checking initialization, comes from UploadComponent.
 */
package measurement;

/**
 * Reports the outcome of uploads; a component of the upload service.
 */
public class UploadReporter extends UploadComponent {
    public UploadReporter(UploadService service) {
        super(service);
    }
}
