// Stand-in for okhttp's Response (renamed, package i8), holding a real okhttp3.Response.
package i8;

import java.io.Closeable;
import java.io.IOException;

public class d0_2 implements Closeable {

    public final okhttp3.Response delegate;

    public d0_2(okhttp3.Response delegate) {
        this.delegate = delegate;
    }

    /** The HTTP status code. */
    public int code() {
        return delegate.code();
    }

    /** The whole body as text; empty when there is none. */
    public String bodyString() throws IOException {
        okhttp3.ResponseBody body = delegate.body();
        return body == null ? "" : body.string();
    }

    @Override
    public void close() {
        delegate.close();
    }

    /** The whole body as bytes; empty when there is none. */
    public byte[] bodyBytes() throws IOException {
        okhttp3.ResponseBody body = delegate.body();
        return body == null ? new byte[0] : body.bytes();
    }
}
