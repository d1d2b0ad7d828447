// Stand-in for protobuf's AbstractMessageLite (renamed runtime, package q6).
package q6;

import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

public abstract class b_2 implements i1_2 {
    /** The message's hash code once worked out, 0 before. */
    public int memoizedHashCode;

    /** The message in protobuf's wire format. */
    public byte[] toByteArray() {
        byte[] result = new byte[getSerializedSize()];
        CodedOutputStream output = CodedOutputStream.newInstance(result);
        try {
            writeTo(new m_2(output));
        } catch (IOException e) {
            throw new IllegalStateException("Writing to a byte array threw an IOException", e);
        }
        output.checkNoSpaceLeft();
        return result;
    }

    /** AbstractMessageLite.Builder. */
    public abstract static class a_2 implements i1_2.a_2 {
        public abstract q6.b_2.a_2 clone_2();

        public abstract q6.b_2.a_2 mergeFrom_11(k_2 input, z_2 extensionRegistry) throws IOException;
    }
}
