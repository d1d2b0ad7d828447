package app.task;

/**
 * The value a result slot is completed with.
 */
public class ResultValue {}
