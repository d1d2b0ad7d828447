/*
 * Shared handler objects that are only the same handler when they are the same instance.
 */
package app.task;

/** The message handlers an ad's web view client is given. */
public final class GmsgHandlers {
    /** Takes the "/result" messages. */
    public static final Object resultHandler = new Object();

    private GmsgHandlers() {
    }
}
