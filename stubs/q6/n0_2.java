// Stand-in for protobuf's Internal (renamed runtime, package q6).
package q6;

import com.google.protobuf.Internal;

public final class n0_2 {
    private n0_2() {
    }

    /** Hash code of a bool field. */
    public static int a(boolean value) {
        return Internal.hashBoolean(value);
    }

    /** Internal.EnumLite: an enum with a wire number. */
    public interface c_2 {
        int getNumber();
    }
}
