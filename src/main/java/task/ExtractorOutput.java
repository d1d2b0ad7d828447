package task;

/**
 * Receives the tracks an extractor finds.
 */
public interface ExtractorOutput {
}
