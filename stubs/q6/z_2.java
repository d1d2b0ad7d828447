// Stand-in for protobuf's ExtensionRegistryLite (renamed runtime, package q6). The messages here
// declare no extensions, so the one registry is protobuf-java's empty one.
package q6;

import com.google.protobuf.ExtensionRegistryLite;

public final class z_2 {
    public static final z_2 EMPTY = new z_2();

    public final ExtensionRegistryLite registry = ExtensionRegistryLite.getEmptyRegistry();

    private z_2() {
    }
}
