// Stand-in for the servers that collect the SDK's tracking and diagnostic events: a plain HTTP server
// on this machine (the JDK's com.sun.net.httpserver). It takes every POST, decodes its protobuf body
// by its path (/api/v2/diagnostic an EventHeader, /api/v1/initializationevent a ConfigurationEvent,
// /api/v1/adunitevent, /api/v1/waterfallevent, /api/v1/lineitemevent their events) and answers with
// the status set by respond (200 unless told). With a MediationService set it also answers the
// mediation service's paths with that service's Sdk messages (404 for an unknown ad unit). The code
// reaches it while the system property collector.url holds url() (see i8.y_2). main starts one: port
// as argument, 8099 by default, serving MediationService.SETTINGS_FILE when that file is there.
package collector;

import com.google.protobuf.UnknownFieldSet;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import app.analytics.AdEventsProto;
import app.analytics.EventHeaderProto.EventHeader;
import q6.l0_2;
import q6.v1_2;

public class Collector implements AutoCloseable {

    /** The parser of each path's message. */
    public static final Map<String, v1_2<? extends l0_2>> PARSERS = Map.of(
            "/api/v2/diagnostic", EventHeader.PARSER,
            "/api/v1/initializationevent", AdEventsProto.ConfigurationEvent.PARSER,
            "/api/v1/adunitevent", AdEventsProto.AdUnitEvent.PARSER,
            "/api/v1/waterfallevent", AdEventsProto.WaterfallEvent.PARSER,
            "/api/v1/lineitemevent", AdEventsProto.LineItemEvent.PARSER);

    /** One request as it arrived; message is null for a path with no parser. */
    public static final class Received {
        public final String method;
        public final String path;
        public final String contentType;
        public final byte[] body;
        public final l0_2 message;

        Received(String method, String path, String contentType, byte[] body, l0_2 message) {
            this.method = method;
            this.path = path;
            this.contentType = contentType;
            this.body = body;
            this.message = message;
        }
    }

    public final HttpServer server;
    public final BlockingQueue<Received> received = new LinkedBlockingQueue<>();
    /** Where each request is printed with its fields, when set. */
    public volatile PrintStream log;
    private volatile int status = 200;
    private volatile String answer = "";
    /** The mediation service answered beside the collector; null answers its paths like any other. */
    public volatile MediationService service;

    public Collector(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The base url that collector.url takes: http://localhost:PORT. */
    public String url() {
        return "http://localhost:" + server.getAddress().getPort();
    }

    /** Answers every later request with this status and body. */
    public void respond(int status, String answer) {
        this.status = status;
        this.answer = answer;
    }

    /** The next request that arrived, waiting up to timeoutMillis; null if none came. */
    public Received next(long timeoutMillis) throws InterruptedException {
        return received.poll(timeoutMillis, TimeUnit.MILLISECONDS);
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] body = exchange.getRequestBody().readAllBytes();
        String path = exchange.getRequestURI().getPath();
        v1_2<? extends l0_2> parser = PARSERS.get(path);
        l0_2 message = null;
        if (parser != null) {
            try {
                message = parser.parseFrom(body);
            } catch (IOException e) {
                message = null;
            }
        }
        received.add(new Received(exchange.getRequestMethod(), path,
                exchange.getRequestHeaders().getFirst("Content-Type"), body, message));
        PrintStream out = log;
        if (out != null) {
            out.println(exchange.getRequestMethod() + " " + path + " (" + body.length + " bytes)");
            out.print(UnknownFieldSet.parseFrom(body));
        }
        byte[] reply = answer.getBytes(StandardCharsets.UTF_8);
        int code = status;
        MediationService mediation = service;
        if (code == 200 && mediation != null && mediation.serves(path)) {
            byte[] served = mediation.answer(path, body);
            code = served == null ? 404 : 200;
            reply = served == null ? reply : served;
        }
        exchange.sendResponseHeaders(code, reply.length == 0 ? -1 : reply.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(reply);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        Collector collector = new Collector(args.length > 0 ? Integer.parseInt(args[0]) : 8099);
        collector.log = System.out;
        java.nio.file.Path settings = java.nio.file.Path.of(MediationService.SETTINGS_FILE);
        if (java.nio.file.Files.exists(settings)) {
            collector.service = MediationService.read(settings);
        }
        System.out.println("collector at " + collector.url() + "; point the app at it with -D"
                + i8.y_2.COLLECTOR_URL + "=" + collector.url());
    }
}
