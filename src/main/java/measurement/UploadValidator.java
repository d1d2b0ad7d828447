/*
 * Ties itself to the upload service through its UploadComponent base and adds no state of its own.
 */
package measurement;

/**
 * Checks uploads before they are sent; a component of the upload service.
 */
public class UploadValidator extends UploadComponent {
    public UploadValidator(UploadService service) {
        super(service);
    }
}
