// Stand-in for protobuf's ByteString (renamed runtime, package q6), holding protobuf-java's own.
package q6;

import com.google.protobuf.ByteString;

public final class j_2 {
    public final ByteString bytes;

    public j_2(ByteString bytes) {
        this.bytes = bytes;
    }

    /** The UTF-8 bytes of text. */
    public static j_2 q(String text) {
        return new j_2(ByteString.copyFromUtf8(text));
    }

    /** The bytes read as UTF-8. */
    public String y() {
        return bytes.toStringUtf8();
    }

    public boolean isEmpty() {
        return bytes.isEmpty();
    }
}
