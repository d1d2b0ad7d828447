/*
 * Generic over the task kind, so each handler receives its own subclass without casts; execute may
 * throw any exception.
 */
package extraction;

/** Runs one kind of extraction task. */
public interface TaskHandler<T extends ExtractionTask> {
    void execute(T task) throws Exception;
}
