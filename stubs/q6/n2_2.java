// Stand-in for protobuf's TimestampProto (renamed runtime, package q6): the descriptors of
// google/protobuf/timestamp.proto, with no schema like the others here (see s_2).
package q6;

public final class n2_2 {
    public static final s_2.h_2 c = s_2.h_2.j(new String[] {""}, new s_2.h_2[0]);
    public static final s_2.b_2 a = c.g().get(0);

    private n2_2() {
    }
}
