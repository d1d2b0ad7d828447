/*
 * Serializes an event header to bytes and posts it as a protobuf body to a diagnostic URL, either
 * blocking with a per-request timeout or enqueued with a callback. Both paths build the same POST
 * request. The blocking path derives a one-off client by copying every setting of the shared
 * client, while the async path reuses the shared client and adapts results through
 * HttpResponseCallback. An empty URL ends either path before any request is built.
 */
package diagnostics;

import com.unity3d.mediation.logger.Logger;

import i8.a0_2;
import i8.b0_2;
import i8.d0_2;
import i8.x_2;
import i8.y_2;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import q6.l0_2;

import v3.f2_2;

public class DiagnosticHttpClient implements DiagnosticSender {

    /**
     * Shared by every async send; sendRequest never reassigns it and only copies its settings into
     * a fresh builder.
     */
    public final y_2 client;

    public DiagnosticHttpClient() {
        y_2.a_2 builder = new y_2.a_2();
        builder.f = true;
        client = new y_2(builder);
    }

    /**
     * Returns null without sending when url is empty, and a null url throws from isEmpty. Timeout
     * range errors and the declared IOException propagate to the caller.
     */
    public d0_2 sendRequest(l0_2 eventHeader, String url, long timeoutInMillis) throws IOException {
        if (url.isEmpty()) {
            Logger.severe("Diagnostic url is null or missing for sending request.");
            return null;
        }

        x_2 type = x_2.e.b("application/protobuf; charset=utf-8");
        byte[] data = eventHeader.toByteArray();
        f2_2.e(data, "$this$toRequestBody");
        j8.c_2.b(data.length, 0, data.length);
        // The body spans the whole serialized array: offset 0, length data.length.
        b0_2 payload = new b0_2(data, type, data.length, 0);

        a0_2.a_2 requestBuilder = new a0_2.a_2();
        requestBuilder.f(url);
        requestBuilder.c("POST", payload);
        a0_2 request = requestBuilder.a();

        // Copy the shared client's settings and apply a call timeout for this request
        y_2 baseClient = client;
        f2_2.e(baseClient, "okHttpClient");
        y_2.a_2 clientBuilder = new y_2.a_2();
        clientBuilder.a = baseClient.a_6;
        clientBuilder.b = baseClient.b;
        y7.g_2.l(clientBuilder.c, baseClient.c);
        y7.g_2.l(clientBuilder.d, baseClient.d);
        clientBuilder.e = baseClient.e;
        clientBuilder.f = baseClient.f;
        clientBuilder.g = baseClient.g;
        clientBuilder.h = baseClient.h;
        clientBuilder.i = baseClient.i;
        clientBuilder.j = baseClient.j;
        clientBuilder.k = baseClient.k;
        clientBuilder.l = baseClient.l;
        clientBuilder.m = baseClient.m;
        clientBuilder.n = baseClient.n;
        clientBuilder.o = baseClient.o;
        clientBuilder.p = baseClient.p;
        clientBuilder.q = baseClient.q;
        clientBuilder.r = baseClient.r;
        clientBuilder.s = baseClient.s;
        clientBuilder.t = baseClient.t;
        clientBuilder.u = baseClient.u;
        clientBuilder.v = baseClient.v;
        clientBuilder.w = baseClient.w;
        clientBuilder.x = baseClient.x;
        clientBuilder.y = baseClient.y;
        clientBuilder.z = baseClient.z;
        clientBuilder.A = baseClient.A;
        clientBuilder.B = baseClient.B;
        clientBuilder.C = baseClient.C;
        clientBuilder.D = baseClient.D;

        TimeUnit unit = TimeUnit.MILLISECONDS;
        f2_2.e(unit, "unit");
        if (timeoutInMillis < 0L) {
            throw new IllegalStateException("timeout < 0");
        }
        long toMillis = unit.toMillis(timeoutInMillis);
        // For example, 5000 passes both range checks and is stored as 5000 in field x, while
        // 3000000000 exceeds Integer.MAX_VALUE (2147483647) and throws.
        if (toMillis > Integer.MAX_VALUE) {
            throw new IllegalArgumentException("timeout too large.");
        }
        if (toMillis == 0L && timeoutInMillis > 0L) {
            throw new IllegalArgumentException("timeout too small.");
        }
        clientBuilder.x = (int) toMillis;

        // Only this short-lived client carries the timeout, so later async sends through the
        // shared client are unaffected.
        return ((m8.e_2) new y_2(clientBuilder).a(request)).f();
    }

    /**
     * An empty url and any IllegalArgumentException raised while building or enqueuing the request
     * both go to callback.onFailure instead of being thrown.
     */
    public void sendRequestAsync(l0_2 eventHeader, String url, ResponseCallback callback) {
        if(url.isEmpty()){
            Logger.warning("Url is missing in HttpClient.");
            callback.onFailure(new IllegalArgumentException("Url is missing in HttpClient."));
            return;
        }

        x_2 type = x_2.e.b("application/protobuf; charset=utf-8");
        byte[] data = eventHeader.toByteArray();
        f2_2.e(data, "$this$toRequestBody");
        j8.c_2.b(data.length, 0, data.length);
        b0_2 payload = new b0_2(data, type, data.length, 0);

        try {
            a0_2.a_2 requestBuilder = new a0_2.a_2();
            requestBuilder.f(url);
            requestBuilder.c("POST", payload);
            a0_2 request = requestBuilder.a();
            // Uses the shared client as is, so no per-request timeout applies on this path.
            i8.f_2 call = client.a(request);

            ((m8.e_2) call).e(new HttpResponseCallback(callback));
        }
        catch(IllegalArgumentException ex){
            // The callback is told before the log line, and nothing is rethrown.
            callback.onFailure(ex);
            Logger.info("Url is invalid for sending event. " + ex);
        }
    }
}
