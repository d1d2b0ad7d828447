package app.task;

/**
 * A loader whose load is still under way.
 */
public class PendingLoader {}
