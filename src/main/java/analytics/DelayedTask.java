/*
 * Base for deferred work; subclasses put the work in execute.
 */
package analytics;

/**
 * Work scheduled to run later; scheduledAt is 0 when it is not scheduled.
 */
public abstract class DelayedTask {
    public long scheduledAt;

    public abstract void execute();
}
