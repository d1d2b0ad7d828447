/*
 * Handlers are kept by path in a HashMap, so registering a path again replaces the earlier
 * handler. zzi sets accepting to true, and no method here sets it back.
 */
package app.task;

import java.util.HashMap;
import java.util.Map;

/** The client of an ad's web view: the message handlers by path, and whether it takes messages yet. */
public class AdWebViewClient {
    public final Map<String, Object> handlers = new HashMap<>();
    public boolean accepting;

    public void registerHandler(String path, Object handler) {
        this.handlers.put(path, handler);
    }

    /** Starts taking messages. */
    public void zzi() {
        this.accepting = true;
    }
}
