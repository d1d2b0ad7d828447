// Stand-in for protobuf's AbstractMessage (renamed runtime, package q6).
package q6;

import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import java.util.Collections;

public abstract class a_2 extends q6.b_2 implements f1_2 {
    /** The serialized size once worked out, -1 before. */
    public int memoizedSize = -1;

    /** AbstractMessage.Builder. */
    public abstract static class a_3 extends q6.b_2.a_2 implements f1_2.a_2 {
        @Override
        public abstract f1_2.a_2 clone();

        public abstract q6.a_2.a_3 clear_3();

        public abstract q6.a_2.a_3 mergeFrom_13(k_2 input, z_2 extensionRegistry) throws IOException;

        /** Merges a message of another type: refused, as protobuf refuses one of another descriptor. */
        @Override
        public q6.a_2.a_3 mergeFrom(f1_2 other) {
            // This throws for every message; protobuf throws only for another descriptor and
            // otherwise merges the fields.
            throw new IllegalArgumentException("mergeFrom(Message) can only merge messages of the same type.");
        }

        /** The error build() throws for a message whose required fields are not all set. */
        public static UninitializedMessageException newUninitializedMessageException(f1_2 message) {
            // This names no missing fields; protobuf lists each unset required one.
            return new UninitializedMessageException(Collections.<String>emptyList());
        }
    }
}
