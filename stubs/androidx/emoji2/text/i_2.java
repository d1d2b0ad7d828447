// Stand-in for the font request configuration (renamed): b_2 loads the emoji font from the font
// provider on its executor f, set under the lock d.
package androidx.emoji2.text;

import android.content.Context;
import android.net.Uri;

import java.io.InputStream;
import java.util.concurrent.Executor;

public class i_2 {

    public static class b_2 implements d_2.g_2 {
        public final Context context;
        public final Object d = new Object();
        public Executor f;

        public b_2(Context context) {
            this.context = context;
        }

        /** Reads the font from the provider on f and answers callback. */
        @Override
        public void a(final d_2.h_2 callback) {
            Executor executor;
            synchronized (d) {
                executor = f;
            }
            executor.execute(() -> {
                Uri uri = Uri.parse("content://" + c_2.AUTHORITY + "/emoji");
                try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                    if (in == null) {
                        throw new IllegalStateException("Font provider gave no emoji font.");
                    }
                    callback.b(in.readAllBytes());
                } catch (Throwable error) {
                    callback.a(error);
                }
            });
        }
    }
}
