// Stand-in for protobuf's Message (renamed runtime, package q6).
package q6;

import java.io.IOException;

public interface f1_2 extends i1_2 {
    f1_2.a_2 newBuilderForType();

    f1_2.a_2 toBuilder();

    /** Message.Builder. */
    interface a_2 extends i1_2.a_2 {
        f1_2 build();

        f1_2 buildPartial();

        f1_2.a_2 clear();

        f1_2.a_2 clone();

        f1_2.a_2 mergeFrom(f1_2 other);

        f1_2.a_2 mergeFrom(k_2 input, z_2 extensionRegistry) throws IOException;

        f1_2.a_2 mergeUnknownFields(r2_2 unknownFields);

        f1_2.a_2 clearOneof(s_2.k_2 oneof);

        f1_2.a_2 setRepeatedField(s_2.g_2 field, int index, Object value);
    }
}
