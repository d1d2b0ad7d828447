// Stand-in for protobuf's CodedOutputStream (renamed runtime, package q6): each write is protobuf-java's.
package q6;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.WireFormat;

import java.io.IOException;

public final class m_2 {
    public final CodedOutputStream out;

    public m_2(CodedOutputStream out) {
        this.out = out;
    }

    /** Writes an enum field. */
    public void U(int fieldNumber, int value) throws IOException {
        out.writeEnum(fieldNumber, value);
    }

    /** Writes a message field: tag, length, then the message. */
    public void W(int fieldNumber, i1_2 message) throws IOException {
        out.writeTag(fieldNumber, WireFormat.WIRETYPE_LENGTH_DELIMITED);
        out.writeUInt32NoTag(message.getSerializedSize());
        message.writeTo(this);
    }

    /** Writes a bool field. */
    public void L(int fieldNumber, boolean value) throws IOException {
        out.writeBool(fieldNumber, value);
    }

    /** Size of an enum field. */
    public static int g(int fieldNumber, int value) {
        return CodedOutputStream.computeEnumSize(fieldNumber, value);
    }

    /** Size of a message field. */
    public static int r(int fieldNumber, i1_2 message) {
        int size = message.getSerializedSize();
        return CodedOutputStream.computeTagSize(fieldNumber) + CodedOutputStream.computeUInt32SizeNoTag(size) + size;
    }

    /** Size of a bool field. */
    public static int c(int fieldNumber, boolean value) {
        return CodedOutputStream.computeBoolSize(fieldNumber, value);
    }
}
