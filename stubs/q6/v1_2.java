// Stand-in for protobuf's Parser (renamed runtime, package q6).
package q6;

public interface v1_2<T> {
    T parsePartialFrom(k_2 input, z_2 extensionRegistry) throws o0_2;

    /** Parses a whole message from bytes in the wire format. */
    T parseFrom(byte[] data) throws o0_2;
}
