/*
 * Single-method callback for a string, usable as a lambda.
 */
package app.task;

/** Handles a string. */
public interface StringHandler {
    void handle(String value);
}
