// Stand-in for okhttp's RequestBody made from a byte array (renamed, package i8).
package i8;

public class b0_2 {

    public final okhttp3.RequestBody delegate;

    /** The byteCount bytes of content from offset on, of the given type. */
    public b0_2(byte[] content, x_2 contentType, int byteCount, int offset) {
        this.delegate = okhttp3.RequestBody.create(content, contentType == null ? null : contentType.delegate,
                offset, byteCount);
    }
}
