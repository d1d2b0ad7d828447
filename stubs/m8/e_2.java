// Stand-in for okhttp's RealCall (renamed, package m8): runs the request on the client's real
// okhttp3.OkHttpClient, blocking (f) or in the background (e).
package m8;

import i8.a0_2;
import i8.d0_2;
import i8.f_2;
import i8.g_2;
import i8.y_2;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class e_2 implements f_2 {

    public final Call delegate;

    public e_2(y_2 client, a0_2 request) {
        this.delegate = client.delegate.newCall(request.delegate);
    }

    /** execute(). */
    public d0_2 f() throws IOException {
        return new d0_2(delegate.execute());
    }

    /** enqueue(Callback). */
    public void e(g_2 callback) {
        delegate.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(e_2.this, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                callback.onResponse(e_2.this, new d0_2(response));
            }
        });
    }
}
