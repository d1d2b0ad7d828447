/*
 * Callers of next must handle both a null task and an ExtractionException.
 */
package extraction;

/** Gives the next extraction task, or null when there is none. */
public interface TaskQueue {
    ExtractionTask next() throws ExtractionException;
}
