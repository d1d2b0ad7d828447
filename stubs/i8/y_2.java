// Stand-in for okhttp's OkHttpClient and its Builder (renamed, package i8): the settings the code
// copies from one client to another, and a(request), which makes a call on a real
// okhttp3.OkHttpClient built from them. While the system property collector.url is set (for
// example http://localhost:8099), every request goes to that scheme, host and port instead of its
// own, keeping its path and query: that is how runs and tests reach the stand-in collector.
package i8;

import java.net.Proxy;
import java.net.ProxySelector;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.SocketFactory;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Authenticator;
import okhttp3.Cache;
import okhttp3.CertificatePinner;
import okhttp3.ConnectionPool;
import okhttp3.ConnectionSpec;
import okhttp3.CookieJar;
import okhttp3.Dispatcher;
import okhttp3.Dns;
import okhttp3.EventListener;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;

public class y_2 {

    /** The system property naming the server that takes every request in place of its own host. */
    public static final String COLLECTOR_URL = "collector.url";

    public final Dispatcher a_6;
    public final ConnectionPool b;
    public final List<Interceptor> c;
    public final List<Interceptor> d;
    public final EventListener.Factory e;
    public final boolean f;
    public final Authenticator g;
    public final boolean h;
    public final boolean i;
    public final CookieJar j;
    public final Cache k;
    public final Dns l;
    public final Proxy m;
    public final ProxySelector n;
    public final Authenticator o;
    public final SocketFactory p;
    public final SSLSocketFactory q;
    public final X509TrustManager r;
    public final List<ConnectionSpec> s;
    public final List<Protocol> t;
    public final HostnameVerifier u;
    public final CertificatePinner v;
    /** Certificate chain cleaner: okhttp derives its own from q and r. */
    public final Object w;
    /** Call, connect, read and write timeouts and the ping interval, in milliseconds. */
    public final int x;
    public final int y;
    public final int z;
    public final int A;
    public final int B;
    public final long C;
    /** Route database: okhttp keeps its own. */
    public final Object D;

    public final OkHttpClient delegate;

    public y_2(a_2 builder) {
        this.a_6 = builder.a;
        this.b = builder.b;
        this.c = List.copyOf(builder.c);
        this.d = List.copyOf(builder.d);
        this.e = builder.e;
        this.f = builder.f;
        this.g = builder.g;
        this.h = builder.h;
        this.i = builder.i;
        this.j = builder.j;
        this.k = builder.k;
        this.l = builder.l;
        this.m = builder.m;
        this.n = builder.n;
        this.o = builder.o;
        this.p = builder.p;
        this.q = builder.q;
        this.r = builder.r;
        this.s = builder.s;
        this.t = builder.t;
        this.u = builder.u;
        this.v = builder.v;
        this.w = builder.w;
        this.x = builder.x;
        this.y = builder.y;
        this.z = builder.z;
        this.A = builder.A;
        this.B = builder.B;
        this.C = builder.C;
        this.D = builder.D;

        OkHttpClient.Builder real = new OkHttpClient.Builder()
                .dispatcher(a_6).connectionPool(b)
                .eventListenerFactory(e).retryOnConnectionFailure(f).authenticator(g)
                .followRedirects(h).followSslRedirects(i).cookieJar(j).cache(k).dns(l).proxy(m)
                .proxyAuthenticator(o).socketFactory(p).connectionSpecs(s).protocols(t)
                .hostnameVerifier(u).certificatePinner(v)
                .callTimeout(x, TimeUnit.MILLISECONDS).connectTimeout(y, TimeUnit.MILLISECONDS)
                .readTimeout(z, TimeUnit.MILLISECONDS).writeTimeout(A, TimeUnit.MILLISECONDS)
                .pingInterval(B, TimeUnit.MILLISECONDS).minWebSocketMessageToCompress(C);
        if (n != null) {
            real.proxySelector(n);
        }
        // okhttp takes the socket factory and trust manager only as a pair, so with just one of q
        // and r set, neither is passed on and okhttp's default TLS setup applies.
        if (q != null && r != null) {
            real.sslSocketFactory(q, r);
        }
        // This runs before the interceptors in c, so they already see the collector's scheme, host
        // and port; a real OkHttpClient has no such step.
        real.addInterceptor(y_2::toCollector);
        c.forEach(real::addInterceptor);
        d.forEach(real::addNetworkInterceptor);
        this.delegate = real.build();
    }

    /** newCall: a call of this client for the request. */
    public f_2 a(a0_2 request) {
        return new m8.e_2(this, request);
    }

    private static okhttp3.Response toCollector(Interceptor.Chain chain) throws java.io.IOException {
        // The property is read on every request, so setting or clearing it also moves clients
        // built earlier; unset or unparsable, it leaves requests as they are.
        String collector = System.getProperty(COLLECTOR_URL, "");
        HttpUrl target = collector.isEmpty() ? null : HttpUrl.parse(collector);
        okhttp3.Request request = chain.request();
        if (target == null) {
            return chain.proceed(request);
        }
        // With collector.url set as in the example above, an https request to /v1?a=1 goes out as
        // http to localhost port 8099, with path and query unchanged.
        HttpUrl url = request.url().newBuilder()
                .scheme(target.scheme()).host(target.host()).port(target.port()).build();
        return chain.proceed(request.newBuilder().url(url).build());
    }

    /** OkHttpClient.Builder: starts from okhttp's own defaults. */
    public static class a_2 {
        public Dispatcher a;
        public ConnectionPool b;
        public final List<Interceptor> c = new ArrayList<>();
        public final List<Interceptor> d = new ArrayList<>();
        public EventListener.Factory e;
        public boolean f;
        public Authenticator g;
        public boolean h;
        public boolean i;
        public CookieJar j;
        public Cache k;
        public Dns l;
        public Proxy m;
        public ProxySelector n;
        public Authenticator o;
        public SocketFactory p;
        public SSLSocketFactory q;
        public X509TrustManager r;
        public List<ConnectionSpec> s;
        public List<Protocol> t;
        public HostnameVerifier u;
        public CertificatePinner v;
        public Object w;
        public int x;
        public int y;
        public int z;
        public int A;
        public int B;
        public long C;
        public Object D;

        public a_2() {
            OkHttpClient defaults = new OkHttpClient();
            a = defaults.dispatcher();
            b = defaults.connectionPool();
            e = defaults.eventListenerFactory();
            f = defaults.retryOnConnectionFailure();
            g = defaults.authenticator();
            h = defaults.followRedirects();
            i = defaults.followSslRedirects();
            j = defaults.cookieJar();
            l = defaults.dns();
            o = defaults.proxyAuthenticator();
            p = defaults.socketFactory();
            s = defaults.connectionSpecs();
            t = defaults.protocols();
            u = defaults.hostnameVerifier();
            v = defaults.certificatePinner();
            x = defaults.callTimeoutMillis();
            y = defaults.connectTimeoutMillis();
            z = defaults.readTimeoutMillis();
            A = defaults.writeTimeoutMillis();
            B = defaults.pingIntervalMillis();
            C = defaults.minWebSocketMessageToCompress();
        }
    }
}
