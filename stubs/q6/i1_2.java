// Stand-in for protobuf's MessageLite (renamed runtime, package q6): a message that writes itself
// in protobuf's wire format.
package q6;

import java.io.IOException;

public interface i1_2 {
    void writeTo(m_2 output) throws IOException;

    int getSerializedSize();

    /** MessageLite.Builder. */
    interface a_2 {
        i1_2.a_2 clear_2();

        i1_2.a_2 clone_3();
    }
}
