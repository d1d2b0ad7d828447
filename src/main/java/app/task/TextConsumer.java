/*
 * Single-method receiver of a text, usable as a lambda.
 */
package app.task;

/** Takes a text. */
public interface TextConsumer {
    void accept(String text);
}
