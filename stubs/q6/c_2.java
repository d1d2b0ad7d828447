// Stand-in for protobuf's AbstractParser (renamed runtime, package q6): parseFrom reads the bytes
// with protobuf-java's CodedInputStream and checks that the message ended cleanly.
package q6;

import com.google.protobuf.CodedInputStream;

import java.io.IOException;

public abstract class c_2<T> implements v1_2<T> {
    @Override
    public T parseFrom(byte[] data) throws o0_2 {
        k_2 input = new k_2(CodedInputStream.newInstance(data));
        T message = parsePartialFrom(input, z_2.EMPTY);
        try {
            input.in.checkLastTagWas(0);
        } catch (IOException e) {
            throw new o0_2(e);
        }
        // This skips protobuf's check that required fields are set.
        return message;
    }
}
