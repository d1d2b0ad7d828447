/*
 * Sends diagnostic and tracking events through the real client to a local Collector, which the
 * system property named by y_2.COLLECTOR_URL points the client's own urls at. Each test starts a
 * collector, sets that property and reads the received POSTs in order through next, which checks
 * method, path and content type and returns the decoded message. DiagnosticReporter and
 * EventTracker share one DiagnosticHttpClient, and EventTracker hands failed sends back to the
 * reporter, so a failure shows up as an extra diagnostic POST. Global state, the system property
 * and the adapter registry singleton, is restored after every test.
 */
package diagnostics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.MediationAdaptersManager;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import adapter.AdapterInfo;
import app.AppInfo;
import app.analytics.ActionsProto;
import app.analytics.AdEventsProto;
import app.analytics.ContextProto;
import app.analytics.EventHeaderProto.EventHeader;
import app.analytics.EventProto.EventType;
import collector.Collector;
import http.HttpResponse;
import i8.d0_2;
import i8.y_2;
import q6.l0_2;
import sdk.ConnectionType;
import sdk.DeviceDetails;
import sdk.SdkInfo;

/**
 * Diagnostic and tracking events sent over HTTP to the stand-in collector, which collector.url
 * points the code's own urls at.
 */
public class DiagnosticsOverHttpTest {
    /**
     * Only the path of this url shows up in the assertions; requests land on the collector, which
     * records /api/v2/diagnostic as their path.
     */
    private static final String DIAGNOSTIC_URL = "https://diagnostics.example/api/v2/diagnostic";
    /**
     * Expected in id fields that a report fills without a caller value, such as the header's
     * configuration instance id and an initialization failure's ad unit id.
     */
    private static final String ZERO_UUID = "00000000-0000-0000-0000-000000000000";
    /**
     * Fixed SDK and device values; the first test expects make, model and OS version verbatim and
     * ConnectionType.WIFI turned into NETWORK_TYPE_WIFI.
     */
    private static final SdkInfo SDK = new SdkInfo() {
        public String getSdkVersion() {
            return "1.0.0";
        }

        public DeviceDetails getDeviceDetails() {
            return new DeviceDetails("Acme", "A1", "14", "en", ConnectionType.WIFI);
        }

        public boolean getMadeWithUnity() {
            return false;
        }
    };
    /**
     * Its four ids are expected unchanged in the waterfall event, and the waterfall id again in
     * the line item event.
     */
    private static final AdRequestInfo REQUEST = new AdRequestInfo() {
        public String getConfigurationResponseInstanceId() {
            return "conf-1";
        }

        public String getWaterfallId() {
            return "wf-1";
        }

        public String getConfigVersion() {
            return "v7";
        }

        public String getAbVariantId() {
            return "b";
        }
    };

    private Collector collector;
    /** The adapters registered before the test, put back after it. */
    private final Map<AdNetwork, AdapterInfo> registered = new HashMap<>(MediationAdaptersManager.INSTANCE.adapterInfos);
    /**
     * One client serves the reporter, every tracker and the direct sends, so all traffic reaches
     * the same collector.
     */
    private final DiagnosticHttpClient client = new DiagnosticHttpClient();
    /**
     * Its sessionId is the value each event's session id is compared with.
     */
    private final AppInfo appInfo = new AppInfo();
    /**
     * JUnit 4 builds a new test instance per method, so these fields, including the adapter
     * snapshot above, are fresh for each test.
     */
    private final DiagnosticReporter reporter = new DiagnosticReporter(DIAGNOSTIC_URL, client, appInfo, SDK);

    @Before
    public void startCollector() throws IOException {
        collector = new Collector(0);
        // Must be set before any send; clearing it after the test keeps later tests from posting
        // to a collector that is already closed.
        System.setProperty(y_2.COLLECTOR_URL, collector.url());
    }

    @After
    public void stopCollector() {
        System.clearProperty(y_2.COLLECTOR_URL);
        // The adapter registry is a singleton that outlives this instance, and the first test adds
        // an entry, so it is reset to the snapshot taken at construction.
        MediationAdaptersManager.INSTANCE.adapterInfos.clear();
        MediationAdaptersManager.INSTANCE.adapterInfos.putAll(this.registered);
        collector.close();
    }

    /**
     * Callers cast the returned message to the type they expect, so a request of another kind
     * fails with ClassCastException.
     */
    private l0_2 next(String path) throws InterruptedException {
        // A wait that times out yields null, as the first test's final assertion shows, so a
        // missing request fails this helper with a NullPointerException on the next line.
        Collector.Received post = collector.next(10_000);
        assertEquals("POST", post.method);
        assertEquals(path, post.path);
        assertEquals("application/protobuf; charset=utf-8", post.contentType);
        return post.message;
    }

    /** One EventHeader POST with the type, tags and device info; nothing while disabled. */
    @Test
    public void diagnosticReportGoesOutAsOneEventHeader() throws Exception {
        // With the adapter registered, the report adds network name, adapter version and network
        // SDK version tags next to the caller's MODE tag, and puts the 120 ms into the int tags.
        MediationAdaptersManager.INSTANCE.adapterInfos.put(AdNetwork.ADMOB, new AdapterInfo(AdNetwork.ADMOB, "4.1", "23.0"));
        reporter.setInstallationId("install-1");
        reporter.reportAdapterInitSuccess("game-1", "unit-1", AdNetwork.ADMOB, Map.of("MODE", "test"), 120L);

        EventHeader header = (EventHeader) next("/api/v2/diagnostic");
        // The header keeps the enum as its number, so the expected enum is compared through
        // getNumber.
        assertEquals(EventType.EVENT_TYPE_ADAPTER_INIT_SUCCESS.getNumber(), header.eventType_);
        assertEquals(Map.of("AD_NETWORK_NAME", "ADMOB", "ADAPTER_VERSION", "4.1", "AD_NETWORK_SDK_VERSION", "23.0",
                "MODE", "test"), header.internalGetStringTags().h());
        assertEquals(Map.of("SDK_INIT_TIME_MS", 120), header.internalGetIntTags().h());
        assertEquals("game-1", header.getAppId());
        assertEquals("unit-1", header.getAdUnitId());
        // The report gets no configuration id from the caller, so the zero UUID is expected.
        assertEquals(ZERO_UUID, header.getConfigurationResponseInstanceId());
        assertEquals(appInfo.sessionId, header.getSessionId());
        assertEquals("install-1", header.getInstallationId());
        assertEquals("1.0.0", header.getSdkVersion());
        assertEquals(ContextProto.Platform.PLATFORM_ANDROID.getNumber(), header.platform_);
        assertEquals("Acme", header.getDeviceInfo().getMake());
        assertEquals("A1", header.getDeviceInfo().getModel());
        assertEquals("14", header.getDeviceInfo().getOsVersion());
        assertEquals(ContextProto.NetworkType.NETWORK_TYPE_WIFI.getNumber(), header.getDeviceInfo().networkType_);

        // While disabled nothing may be posted; proof comes below, when the next POST received is
        // unit-4's and not unit-2's.
        reporter.setEnabled(false);
        reporter.reportAdUnitCreated("game-1", ContextProto.AdUnitFormat.AD_UNIT_FORMAT_INTERSTITIAL, "unit-2");
        reporter.setEnabled(true);
        // a format other than rewarded or interstitial sends nothing either
        reporter.reportAdUnitCreated("game-1", ContextProto.AdUnitFormat.AD_UNIT_FORMAT_BANNER, "unit-3");
        // The first request received after re-enabling must be this one, which shows that both the
        // disabled call and the banner call sent nothing.
        reporter.reportAdUnitCreated("game-1", ContextProto.AdUnitFormat.AD_UNIT_FORMAT_REWARDED, "unit-4");
        header = (EventHeader) next("/api/v2/diagnostic");
        assertEquals(EventType.EVENT_TYPE_REWARDED_ADUNIT_CREATED.getNumber(), header.eventType_);
        assertEquals("unit-4", header.getAdUnitId());
        // Ad unit creation reports carry no string tags at all, unlike the adapter report above.
        assertTrue(header.internalGetStringTags().h().isEmpty());
        // A null after a 300 ms wait shows that nothing else was queued behind the rewarded
        // report.
        assertNull(collector.next(300));
    }

    /** The background send hands its answer or failure to its callback; an empty url sends nothing. */
    @Test
    public void asyncSendPassesTheAnswerOrFailureOn() throws Exception {
        // The future is already done when outcome returns, so an empty url reaches onFailure on
        // the calling thread without any request.
        CompletableFuture<Object> empty = outcome("");
        assertTrue(empty.isDone());
        assertTrue(empty.get() instanceof IllegalArgumentException);

        // The collector answers the next request with this status and body, and both reach
        // onResponse unchanged.
        collector.respond(202, "queued");
        HttpResponse answer = (HttpResponse) outcome(DIAGNOSTIC_URL).get(10, TimeUnit.SECONDS);
        assertEquals(202, answer.statusCode);
        assertEquals("queued", answer.body);
        // Exactly one request arrived, so the empty-url call above never reached the network.
        assertEquals(1, collector.received.size());

        // The socket is bound to a free loopback port and closed at once, so a connection to that
        // port is most likely refused and surfaces as an IOException in onFailure.
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty(y_2.COLLECTOR_URL, "http://localhost:" + closedPort);
        assertTrue(outcome(DIAGNOSTIC_URL).get(10, TimeUnit.SECONDS) instanceof IOException);
    }

    /**
     * Both callbacks complete the future normally, the failure as a value, so get never throws the
     * send's exception and callers check the result with instanceof.
     */
    private CompletableFuture<Object> outcome(String url) {
        CompletableFuture<Object> outcome = new CompletableFuture<>();
        client.sendRequestAsync(EventHeader.DEFAULT_INSTANCE, url, new DiagnosticSender.ResponseCallback() {
            public void onResponse(HttpResponse response) {
                outcome.complete(response);
            }

            public void onFailure(Exception exception) {
                outcome.complete(exception);
            }
        });
        return outcome;
    }

    /** Each tracking report goes out as its message to the code's default base url's path. */
    @Test
    public void trackingReportsGoOutAsTheirMessages() throws Exception {
        // An empty base url still yields full tracking urls, as the URL tag in the next test
        // shows, and the collector property then redirects them here.
        EventTracker tracker = new EventTracker("", appInfo, client, reporter, SDK);
        tracker.reportInitializeCalled("game-1", "install-1");
        // The trailing null argument must be accepted by each report call below.
        tracker.reportAdUnitLoadCalled("game-1", "unit-1", "load-1", null);
        tracker.reportWaterfallAdRequested(REQUEST, "game-1", "unit-1", "load-1", null);
        tracker.reportLineItemImpression("li-1", AdNetwork.APPLOVIN, REQUEST, "game-1", "unit-1", "load-1",
                Enums.UsageType.HEADER_BIDDER, null);

        // The four reports arrive in call order, each at its own path and as its own message type.
        AdEventsProto.ConfigurationEvent init = (AdEventsProto.ConfigurationEvent) next("/api/v1/initializationevent");
        assertEquals(ActionsProto.InitializationAction.INITIALIZATION_ACTION_INITIALIZE_CALLED.getNumber(), init.action_);
        assertEquals("game-1", init.getAppId());
        assertEquals("install-1", init.getInstallationId());
        assertEquals(appInfo.sessionId, init.getSessionId());

        AdEventsProto.AdUnitEvent adUnit = (AdEventsProto.AdUnitEvent) next("/api/v1/adunitevent");
        assertEquals(ActionsProto.AdUnitAction.AD_UNIT_ACTION_LOAD_CALLED.getNumber(), adUnit.action_);
        assertEquals("unit-1", adUnit.getAdUnitId());
        assertEquals("load-1", adUnit.getLoadCallId());
        // Only the initialization report was given an installation id, so this event keeps the
        // protobuf default empty string.
        assertEquals("", adUnit.getInstallationId());

        AdEventsProto.WaterfallEvent waterfall = (AdEventsProto.WaterfallEvent) next("/api/v1/waterfallevent");
        assertEquals(ActionsProto.WaterfallAction.WATERFALL_ACTION_AD_REQUESTED.getNumber(), waterfall.action_);
        assertEquals("wf-1", waterfall.getWaterfallId());
        assertEquals("conf-1", waterfall.getConfigurationResponseInstanceId());
        assertEquals("v7", waterfall.getConfigVersion());
        assertEquals("b", waterfall.getAbVariantId());

        AdEventsProto.LineItemEvent lineItem = (AdEventsProto.LineItemEvent) next("/api/v1/lineitemevent");
        assertEquals(ActionsProto.LineItemAction.LINE_ITEM_ACTION_IMPRESSION.getNumber(), lineItem.action_);
        assertEquals("li-1", lineItem.getLineItemId());
        // The ad network goes out as the lower-case name of the AdNetwork constant, not as an enum
        // number.
        assertEquals("applovin", lineItem.getAdNetworkId());
        assertEquals(ContextProto.UsageType.USAGE_TYPE_HEADER_BIDDER.getNumber(), lineItem.usageType_);
        assertEquals("wf-1", lineItem.getWaterfallId());
    }

    /** A non-success answer and a request that got none are stored through the event store. */
    @Test
    public void failedTrackingIsStoredThroughTheEventStore() throws Exception {
        collector.respond(503, "busy");
        new EventTracker("", appInfo, client, reporter, SDK).reportAdUnitShowCalled("game-1", "unit-1", "load-1", null);
        // The tracking POST is received first, and the failure it caused follows as a separate
        // diagnostic POST.
        next("/api/v1/adunitevent");
        EventHeader stored = (EventHeader) next("/api/v2/diagnostic");
        assertEquals(EventType.EVENT_TYPE_TRACKING_SERVICE_HTTP_ERROR.getNumber(), stored.eventType_);
        // The URL tag holds the tracking url before redirection to the collector, and the error
        // message is the response body.
        assertEquals(Map.of("URL", "https://tracking.example/api/v1/adunitevent", "ERROR_MESSAGE", "busy"),
                stored.internalGetStringTags().h());
        assertEquals(Map.of("STATUS_CODE", 503), stored.internalGetIntTags().h());
        // The stored failure keeps the ad unit id of the report that failed.
        assertEquals("unit-1", stored.getAdUnitId());

        // a base url okhttp cannot take fails before any request; status 0 stands for no answer
        new EventTracker("tracking.example", appInfo, client, reporter, SDK).reportInitializeFailed("game-1", null);
        // With no answer there is no status, so STATUS_CODE is 0 and the message begins with the
        // exception's class name.
        stored = (EventHeader) next("/api/v2/diagnostic");
        assertEquals(Map.of("STATUS_CODE", 0), stored.internalGetIntTags().h());
        assertEquals("tracking.example/api/v1/initializationevent", stored.internalGetStringTags().h().get("URL"));
        assertTrue(stored.internalGetStringTags().h().get("ERROR_MESSAGE").startsWith("java.lang.IllegalArgumentException"));
        // The initialization report has no ad unit, so the stored failure falls back to the zero
        // UUID.
        assertEquals(ZERO_UUID, stored.getAdUnitId());
    }

    /** The blocking send gives up after its own timeout and refuses one out of range. */
    @Test
    public void blockingSendAppliesItsTimeout() throws Exception {
        EventHeader header = EventHeader.DEFAULT_INSTANCE;
        // Timeouts must lie between 0 and Integer.MAX_VALUE ms: -1 throws IllegalStateException,
        // 2147483648 (MAX_VALUE + 1) throws IllegalArgumentException, and 2147483647 is accepted
        // below.
        assertThrows(IllegalStateException.class, () -> client.sendRequest(header, DIAGNOSTIC_URL, -1L));
        assertThrows(IllegalArgumentException.class, () -> client.sendRequest(header, DIAGNOSTIC_URL, 2147483648L));
        // An empty url returns null without sending, and the next assertion confirms that none of
        // these three calls reached the collector.
        assertNull(client.sendRequest(header, "", 1000L));
        assertEquals(0, collector.received.size());

        // The response is closed by try-with-resources once its status is read.
        try (d0_2 response = client.sendRequest(header, DIAGNOSTIC_URL, 2147483647L)) {
            assertEquals(200, response.code());
        }
        // The socket listens with a backlog of 1 but never accepts, so the connection is made yet
        // no answer comes, and only the read timeout can end the call.
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            System.setProperty(y_2.COLLECTOR_URL, "http://localhost:" + silent.getLocalPort());
            long start = System.nanoTime();
            assertThrows(InterruptedIOException.class, () -> client.sendRequest(header, DIAGNOSTIC_URL, 300L));
            // Finishing well under 5 seconds shows the 300 ms timeout was applied and not a longer
            // default.
            assertTrue(System.nanoTime() - start < TimeUnit.SECONDS.toNanos(5));
        }
        // the shared client keeps no timeout of its own
        assertEquals(0, client.client.x);
    }
}
