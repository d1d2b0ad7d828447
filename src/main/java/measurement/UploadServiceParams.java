package measurement;

/**
 * What the upload service is started with.
 */
public class UploadServiceParams {
}
