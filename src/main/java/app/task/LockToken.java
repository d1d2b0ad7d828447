package app.task;

/** A monitor whose holder a task waits for. */
public class LockToken {
}
