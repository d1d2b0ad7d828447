/*
 * Keeps the byte array it is given, so later changes to that array show through.
 */
package app.task;

/**
 * A payload sent to the client: a type and its bytes.
 */
public class Payload {
    public final String type;
    public final byte[] data;

    public Payload(String type, byte[] data) {
        this.type = type;
        this.data = data;
    }
}
