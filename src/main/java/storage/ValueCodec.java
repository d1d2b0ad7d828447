/*
 * Turns a T into fields on a data stream and back; decode must read back exactly the fields encode
 * wrote, in the same order.
 */
package storage;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Encodes the fields of a value.
 */
public interface ValueCodec<T> {
    void encode(DataOutputStream out, T value) throws IOException;

    T decode(DataInputStream in) throws IOException;
}
