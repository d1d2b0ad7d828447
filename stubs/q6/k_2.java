// Stand-in for protobuf's CodedInputStream (renamed runtime, package q6): each read is protobuf-java's.
package q6;

import com.google.protobuf.CodedInputStream;

import java.io.IOException;

public final class k_2 {
    public final CodedInputStream in;

    public k_2(CodedInputStream in) {
        this.in = in;
    }

    /** The next field's tag, 0 at the end of the input. */
    public int G() throws IOException {
        return in.readTag();
    }

    /** An enum field's number. */
    public int p() throws IOException {
        return in.readEnum();
    }

    public boolean m() throws IOException {
        return in.readBool();
    }

    /** A string field, which must be valid UTF-8. */
    public String F() throws IOException {
        return in.readStringRequireUtf8();
    }

    /** A length-delimited message field, parsed by parser within its length. */
    public <T> T w(v1_2<T> parser, z_2 extensionRegistry) throws IOException {
        // CodedInputStream.readMessage also counts nesting depth and fails past its recursion
        // limit, while this keeps no count, so no depth limit is enforced here.
        int oldLimit = in.pushLimit(in.readRawVarint32());
        T message = parser.parsePartialFrom(this, extensionRegistry);
        in.checkLastTagWas(0);
        in.popLimit(oldLimit);
        return message;
    }
}
