/*
 * Sends the mediation service's two requests and parses their answers. Each call has the request
 * factory build its protobuf message with this run's session id and SDK info. post then sends the
 * bytes and hands back the reply body, which is parsed into the matching response. post records
 * the exchange's duration in metrics under the call's name. Every failure, whether a bad status or
 * a reply that does not parse, is reported to diagnostics before it reaches the caller as an
 * IOException.
 */
package api;

import android.os.SystemClock;

import com.google.protobuf.InvalidProtocolBufferException;
import com.unity3d.mediation.ConsentStatus;
import com.unity3d.mediation.DataPrivacyLaw;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

import app.AppInfo;
import app.mediation.RequestFactory;
import diagnostics.AdEventTracker;
import diagnostics.DiagnosticHttpClient;
import i8.a0_2;
import i8.b0_2;
import i8.d0_2;
import i8.x_2;
import measurement.Metrics;
import sdk.SdkInfo;

/**
 * The mediation service over HTTP: each request is a protobuf POST made by the requestFactory and
 * sent through the SDK's HTTP client; the answer is the service's Sdk message. A status other than
 * 2xx is reported to diagnostics and, like a body that does not parse, thrown as IOException.
 */
public class MediationApiClient implements MediationApi {
    public static final String INITIALIZATION_URL =
            "https://mediation-instantiation.prd.mz.internal.unity3d.com/api/v1/initialization";
    public static final String CONFIGURATION_URL =
            "https://mediation-instantiation.prd.mz.internal.unity3d.com/api/v1/configuration";

    public final DiagnosticHttpClient httpClient;
    public final AppInfo appInfo;
    public final AdEventTracker diagnostics;
    public final Metrics metrics;
    public final SdkInfo sdkInfo;
    public final RequestFactory requestFactory;

    public MediationApiClient(DiagnosticHttpClient httpClient, AppInfo appInfo, AdEventTracker diagnostics,
                              Metrics metrics, SdkInfo sdkInfo, RequestFactory requestFactory) {
        this.httpClient = httpClient;
        this.appInfo = appInfo;
        this.diagnostics = diagnostics;
        this.metrics = metrics;
        this.sdkInfo = sdkInfo;
        this.requestFactory = requestFactory;
    }

    @Override
    public Sdk.InitializationResponse initialize(String gameId, String installationId,
            Map<DataPrivacyLaw, ConsentStatus> privacyConsents) throws IOException {
        Sdk.InitializationRequest request = requestFactory.initializationRequest(gameId, installationId,
                privacyConsents, appInfo.sessionId, sdkInfo);
        // Initialization belongs to no ad unit, so the empty ad unit id goes to diagnostics, and
        // its timing is recorded under the name initialization.
        byte[] answer = post(INITIALIZATION_URL, request.toByteArray(), gameId, "", "initialization");
        try {
            return Sdk.InitializationResponse.parseFrom(answer);
        } catch (InvalidProtocolBufferException e) {
            diagnostics.reportInstantiationParseFailed(gameId, "");
            // InvalidProtocolBufferException is an IOException, so rethrowing it keeps the
            // interface's contract after the diagnostics report.
            throw e;
        }
    }

    @Override
    public Sdk.ConfigurationResponse fetchAdUnitConfiguration(String gameId, String adUnitId, String packageName,
            ArrayList<AdSignal> adSignals, Map<DataPrivacyLaw, ConsentStatus> privacyConsents, boolean scrubPii,
            String installationId) throws IOException {
        // The sessionId from appInfo is the same for every request this client sends.
        Sdk.ConfigurationRequest request = requestFactory.configurationRequest(gameId, adUnitId, packageName,
                adSignals, privacyConsents, scrubPii, installationId, appInfo.sessionId, sdkInfo);
        byte[] answer = post(CONFIGURATION_URL, request.toByteArray(), gameId, adUnitId, "configuration");
        try {
            return Sdk.ConfigurationResponse.parseFrom(answer);
        } catch (InvalidProtocolBufferException e) {
            diagnostics.reportInstantiationParseFailed(gameId, adUnitId);
            throw e;
        }
    }

    /**
     * POSTs body to url and gives the answer's body; the time it took is recorded under name.
     */
    public byte[] post(String url, byte[] body, String gameId, String adUnitId, String name) throws IOException {
        // Timing starts before the request is built and stops once the response arrives, before
        // its status is checked, so failed statuses are timed too.
        long start = SystemClock.elapsedRealtime();
        a0_2 request = new a0_2.a_2()
                .f(url)
                .c("POST", new b0_2(body, x_2.e.b("application/x-protobuf"), body.length, 0))
                .a();
        // try-with-resources closes the response on every path, including the status IOException.
        // If the call itself throws, nothing is recorded or reported and the exception goes to the
        // caller.
        try (d0_2 response = ((m8.e_2) httpClient.client.a(request)).f()) {
            metrics.recordDuration(name, SystemClock.elapsedRealtime() - start);
            int status = response.code();
            // Only 200 to 299 pass: 204 returns its body, while 301 or 500 is reported and thrown.
            if (status < 200 || status > 299) {
                diagnostics.reportInstantiationHttpError(gameId, adUnitId, url, status);
                throw new IOException("The mediation service answered " + url + " with HTTP " + status + ".");
            }
            // The body is read here, while the response is still open.
            return response.bodyBytes();
        }
    }
}
