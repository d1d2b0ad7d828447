// Stand-in for the background loader's callback (renamed): passes the load's outcome on to the
// caller's callback and then shuts the loader's executor down.
package androidx.emoji2.text;

import java.util.concurrent.ThreadPoolExecutor;

public class e_2 extends d_2.h_2 {
    public final EmojiCompatInitializer.b_2 loader;
    public final d_2.h_2 callback;
    public final ThreadPoolExecutor executor;

    public e_2(EmojiCompatInitializer.b_2 loader, d_2.h_2 callback, ThreadPoolExecutor executor) {
        this.loader = loader;
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public void a(Throwable error) {
        try {
            callback.a(error);
        } finally {
            executor.shutdown();
        }
    }

    @Override
    public void b(byte[] metadata) {
        try {
            callback.b(metadata);
        } finally {
            executor.shutdown();
        }
    }
}
