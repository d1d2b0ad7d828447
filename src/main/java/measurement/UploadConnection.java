/*
 * Holds the owning UploadService, fixed at construction.
 */
package measurement;

/**
 * The upload service's connection to the upload server.
 */
public class UploadConnection {
    public final UploadService service;

    public UploadConnection(UploadService service) {
        this.service = service;
    }
}
