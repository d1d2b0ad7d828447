/*
 * Holds the fixed Consumer that each report string is handed to.
 */
package app.task;

import java.util.function.Consumer;

/**
 * Forwards report strings to its target.
 */
public final class ReportForwarder {
    public final Consumer<String> target;

    public ReportForwarder(Consumer<String> target) {
        this.target = target;
    }
}
