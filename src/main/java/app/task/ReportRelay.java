/*
 * Keeps the fixed Consumer that relayed report strings go to.
 */
package app.task;

import java.util.function.Consumer;

/**
 * Relays report strings to its target.
 */
public final class ReportRelay {
    public final Consumer<String> target;

    public ReportRelay(Consumer<String> target) {
        this.target = target;
    }
}
