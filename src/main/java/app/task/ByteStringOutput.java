/*
 * toByteString wraps a copy of the bytes written so far in a new qo. It is synchronized like the
 * other ByteArrayOutputStream methods, so it sees only complete writes.
 */
package app.task;

import java.io.ByteArrayOutputStream;

import com.google.android.gms.internal.ads.qo;

/**
 * An output stream whose bytes are taken as one byte string.
 */
public class ByteStringOutput extends ByteArrayOutputStream {
    public ByteStringOutput(int initialCapacity) {
        super(initialCapacity);
    }

    public synchronized qo toByteString() {
        return new qo(toByteArray());
    }
}
