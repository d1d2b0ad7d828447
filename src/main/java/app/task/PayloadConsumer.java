/*
 * Single-method receiver of payloads, usable as a lambda.
 */
package app.task;

/**
 * Takes the payloads sent to the client.
 */
public interface PayloadConsumer {
    void accept(Payload payload);
}
