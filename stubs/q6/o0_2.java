// Stand-in for protobuf's InvalidProtocolBufferException (renamed runtime, package q6).
package q6;

import java.io.IOException;

public class o0_2 extends IOException {
    /** The message as far as it was parsed. */
    public i1_2 a;

    public o0_2(IOException cause) {
        super(cause.getMessage(), cause);
    }

    /** The IOException this one wraps, or this one. */
    public IOException j() {
        return getCause() instanceof IOException ? (IOException) getCause() : this;
    }
}
