// Stand-in for protobuf's Descriptors (renamed runtime, package q6). The generated files build
// their descriptors from empty descriptor data, so these descriptors carry no schema: a file's
// message types and a message's nested types are made as they are asked for, and a message has
// no field or oneof descriptors.
package q6;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class s_2 {
    private s_2() {
    }

    /** Types made on demand: get(i) makes every type up to i. */
    static List<b_2> typesOnDemand() {
        return new AbstractList<b_2>() {
            private final ArrayList<b_2> made = new ArrayList<>();

            @Override
            public b_2 get(int index) {
                while (made.size() <= index) {
                    made.add(new b_2());
                }
                return made.get(index);
            }

            @Override
            public int size() {
                // Counts only the types made so far, so it grows as get is called, whereas a real
                // descriptor's list has a fixed size.
                return made.size();
            }
        };
    }

    /** FileDescriptor. */
    public static final class h_2 {
        private final List<b_2> messageTypes = typesOnDemand();

        /** Builds a file's descriptor from its descriptor data and the files it imports. */
        public static h_2 j(String[] descriptorData, h_2[] dependencies) {
            // Both arguments are ignored, whereas protobuf-java parses the descriptor data and
            // links the imported files.
            return new h_2();
        }

        /** The file's message types. */
        public List<b_2> g() {
            return messageTypes;
        }
    }

    /** Descriptor of a message type. */
    public static final class b_2 {
        /** Its oneofs. */
        public final k_2[] h = new k_2[0];
        private final List<b_2> nestedTypes = typesOnDemand();

        /** Its fields. */
        public List<g_2> h() {
            return Collections.emptyList();
        }

        /** Its nested types. */
        public List<b_2> i() {
            return nestedTypes;
        }
    }

    /** FieldDescriptor. */
    public static final class g_2 {
        private g_2() {
        }
    }

    /** OneofDescriptor. */
    public static final class k_2 {
        private k_2() {
        }
    }
}
