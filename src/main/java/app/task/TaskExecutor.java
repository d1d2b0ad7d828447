package app.task;

import java.util.concurrent.Executor;

/**
 * An executor of the ads code's tasks.
 */
public interface TaskExecutor extends Executor {
}
