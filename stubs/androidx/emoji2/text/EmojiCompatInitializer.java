// Stand-in for the emoji support's startup initializer: b_2 is its background loader of the
// default emoji font, a the context it loads for.
package androidx.emoji2.text;

import android.content.Context;

public class EmojiCompatInitializer {

    public static class b_2 {
        public final Context a;

        public b_2(Context context) {
            this.a = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }
}
