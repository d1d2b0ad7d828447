/*
 * Frames each value with a name and version header, then hands the body to a ValueCodec. write
 * puts the header and the encoded value on the stream and flushes. read checks the header first
 * and only decodes when both name and version match, so a codec never sees data laid out for
 * another format.
 */
package storage;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Writes a header of name and version before the encoded value; reading refuses any other header.
 */
public class VersionedSerializer<T> implements Serializer<T> {
    private final String name;
    private final int version;
    private final ValueCodec<T> codec;

    public VersionedSerializer(String name, int version, ValueCodec<T> codec) {
        this.name = name;
        this.version = version;
        this.codec = codec;
    }

    @Override
    public T read(InputStream in) throws IOException {
        DataInputStream data = new DataInputStream(in);
        String storedName = data.readUTF();
        int storedVersion = data.readInt();
        // Any mismatch fails before decoding: a reader for v2 meeting a stored v1 throws "Expected
        // ... v2, found ... v1". A stream that ends inside the header throws EOFException from
        // readUTF or readInt.
        if (!this.name.equals(storedName) || storedVersion != this.version) {
            throw new IOException("Expected " + this.name + " v" + this.version + ", found " + storedName + " v" + storedVersion);
        }
        return this.codec.decode(data);
    }

    @Override
    public void write(OutputStream out, T value) throws IOException {
        DataOutputStream data = new DataOutputStream(out);
        data.writeUTF(this.name);
        data.writeInt(this.version);
        this.codec.encode(data, value);
        // Flushes only the wrapper so the bytes reach out; out itself stays open for the caller to
        // close.
        data.flush();
    }
}
