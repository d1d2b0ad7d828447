/*
 * Decorates another Serializer with a one-entry cache: write keeps the bytes it produced together
 * with the value, and read decodes only when the incoming bytes differ from the cached ones; both
 * methods are synchronized so the bytes and the value always stay paired.
 */
package storage;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

/**
 * Keeps the last value read or written with its bytes, so reading the same bytes again skips
 * decoding.
 */
public class CachedSerializer<T> implements Serializer<T> {
    private final Serializer<T> delegate;
    private byte[] cachedBytes;
    private T cachedValue;

    public CachedSerializer(Serializer<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public synchronized T read(InputStream in) throws IOException {
        // The whole stream is read into memory so it can be compared and then decoded from a copy.
        byte[] bytes = in.readAllBytes();
        // Before the first read or write cachedBytes is null, and Arrays.equals then returns
        // false, so the first read always decodes; reading the same three bytes twice decodes only
        // once and returns the same object.
        if (!Arrays.equals(bytes, this.cachedBytes)) {
            this.cachedValue = this.delegate.read(new ByteArrayInputStream(bytes));
            this.cachedBytes = bytes;
        }
        return this.cachedValue;
    }

    @Override
    public synchronized void write(OutputStream out, T value) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        this.delegate.write(buffer, value);
        byte[] bytes = buffer.toByteArray();
        // The cache is updated only after the bytes reach out, so a failed write leaves the
        // previous pair in place.
        out.write(bytes);
        this.cachedBytes = bytes;
        this.cachedValue = value;
    }
}
