/*
 * The contract CachedSerializer wraps; read must turn the bytes that write produces back into an
 * equal value.
 */
package storage;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Reads and writes values as bytes.
 */
public interface Serializer<T> {
    T read(InputStream in) throws IOException;

    void write(OutputStream out, T value) throws IOException;
}
