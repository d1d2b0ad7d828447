// Stand-in for okhttp's MediaType and its companion (renamed, package i8).
package i8;

public class x_2 {

    /** The companion: e.b(text) parses a media type. */
    public static final a_2 e = new a_2();

    public final okhttp3.MediaType delegate;

    public x_2(okhttp3.MediaType delegate) {
        this.delegate = delegate;
    }

    public static class a_2 {

        /** MediaType.get(String): throws IllegalArgumentException for a malformed type. */
        public x_2 b(String text) {
            return new x_2(okhttp3.MediaType.get(text));
        }
    }
}
