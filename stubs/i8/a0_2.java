// Stand-in for okhttp's Request and its Builder (renamed, package i8), holding a real okhttp3.Request.
package i8;

public class a0_2 {

    public final okhttp3.Request delegate;

    public a0_2(okhttp3.Request delegate) {
        this.delegate = delegate;
    }

    /** Request.Builder. */
    public static class a_2 {

        public final okhttp3.Request.Builder delegate = new okhttp3.Request.Builder();

        /** url(String): throws IllegalArgumentException for a url that is not http or https. */
        public a_2 f(String url) {
            delegate.url(url);
            return this;
        }

        /** method(String, RequestBody). */
        public a_2 c(String method, b0_2 body) {
            delegate.method(method, body == null ? null : body.delegate);
            return this;
        }

        /** build(). */
        public a0_2 a() {
            return new a0_2(delegate.build());
        }
    }
}
