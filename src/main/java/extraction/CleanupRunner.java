/*
 * Handles a CleanupTask by building a TaskRunnable from this runner and the task, then running it
 * on the calling thread. The runnable can reach storage through the runner.
 */
package extraction;

import app.task.TaskRunnable;

/** Runs cleanup tasks on the asset pack storage. */
public class CleanupRunner implements TaskHandler<CleanupTask> {
    public final com.google.android.play.core.assetpacks.c_2 storage;

    public CleanupRunner(com.google.android.play.core.assetpacks.c_2 storage) {
        this.storage = storage;
    }

    @Override
    public void execute(CleanupTask task) {
        new TaskRunnable(this, task).run();
    }
}
