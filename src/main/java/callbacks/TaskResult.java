/*
 * exception stays null until a failure is recorded under lock.
 */
package callbacks;

/** The outcome of a task: the exception it failed with, or null; read and set under its lock. */
public class TaskResult {
    public final Object lock = new Object();
    public Exception exception;
}
