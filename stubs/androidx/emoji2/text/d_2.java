// Stand-in for the emoji support's entry class (renamed): c_2 its configuration, whose a_6 is the
// loader of the emoji metadata; g_2 that loader; h_2 the callback a load answers.
package androidx.emoji2.text;

public class d_2 {

    public static class c_2 {
        public final g_2 a_6;

        public c_2(g_2 loader) {
            this.a_6 = loader;
        }
    }

    public interface g_2 {
        void a(h_2 callback);
    }

    public abstract static class h_2 {
        /** The load failed. */
        public abstract void a(Throwable error);

        /** The metadata loaded: the font's bytes. */
        public abstract void b(byte[] metadata);
    }
}
