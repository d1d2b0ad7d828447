package task;

/**
 * Parses a JSON response.
 */
public interface ResponseParser {
}
