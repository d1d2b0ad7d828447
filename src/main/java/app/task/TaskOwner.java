package app.task;

/** Owner of a task that waits for a lock token. */
public class TaskOwner {
}
