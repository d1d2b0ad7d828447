package app.task;

/**
 * An event of an ad, handed on to whoever listens for it.
 */
public class AdEvent {}
