/*
 * Both fields are final and set once in the constructor.
 */
package app.task;

/**
 * The result of an ad request: success and a message.
 */
public class AdResult {
    public final boolean success;
    public final String message;

    public AdResult(boolean success, String message) {
        this.success = success;
        this.message = message;
    }
}
