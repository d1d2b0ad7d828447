package task;

/**
 * Handles a named response.
 */
public interface ResponseHandler {
}
