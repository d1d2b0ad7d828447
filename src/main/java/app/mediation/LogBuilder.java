/*
 * Both methods do the same thing: each returns a new StringBuilder seeded with start.
 */
package app.mediation;

/**
 * Starts a log message to append to.
 */
public final class LogBuilder {

    public static StringBuilder with(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder message(String start) {
        return new StringBuilder(start);
    }
}
