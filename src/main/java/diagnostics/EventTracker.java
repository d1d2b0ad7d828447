/*
 * Turns mediation lifecycle calls into protobuf tracking events and queues them for HTTP delivery.
 * Each public report method only picks an action enum value and hands off to one of four send
 * methods, one per event family: initialization, ad unit, waterfall and line item. Every send
 * method fills a builder with the session id and SDK version from the constructor-supplied info
 * objects, a fresh random event id and a timestamp. It then wraps the builder with its endpoint
 * URL in a TrackingRequest and enqueues it on the tracker's own RequestQueue. The callback
 * attached to each request logs the outcome, and on a non-successful status or a thrown exception
 * it passes the ids, URL and error details to the event store through the two static store
 * helpers.
 */
package diagnostics;

import app.analytics.ActionsProto;
import app.analytics.AdEventsProto;
import app.analytics.ContextProto;
import app.AppInfo;
import http.HttpResponse;
import app.mediation.LogBuilder;
import ads.mediation.AdNetworkMapper;
import sdk.SdkInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.logger.Logger;
import com.unity3d.mediation.mediationadapter.AdNetwork;

import java.util.UUID;

/**
 * EventTracker is the concrete implementation of the {@link AdTrackingReporter}.
 * Responsible for transforming input parameters to protobuf messages, building the event URLs and
 * queueing the requests for sending.
 */
public class EventTracker implements AdTrackingReporter {

    /**
     * Fixed id put into the error report's id slots that an event family does not have:
     * initialization events use it for both the ad unit and the configuration instance slot, and
     * ad unit events use it for the configuration instance slot only.
     */
    private static final String ZERO_UUID = "00000000-0000-0000-0000-000000000000";

    /**
     * Root that every endpoint URL is joined onto. It is set once in the constructor, where an
     * empty argument is replaced by a default.
     */
    public final String baseUrl;
    public final DiagnosticSender client;
    /**
     * Receives every undelivered event: both storeResponse and storeFailure end in its
     * reportTrackingHttpError.
     */
    public final AdEventTracker eventStore;
    /**
     * Built by the constructor rather than passed in; all four send methods enqueue on this one
     * queue.
     */
    public final RequestQueue requestQueue;
    /**
     * Source of the session id copied into every event payload.
     */
    public final AppInfo appInfo;
    /**
     * Source of the SDK version stamped on every event payload.
     */
    public final SdkInfo sdkInfo;

    /**
     * @param baseUrl    base url for the tracking events. A default tracking url is used when it is empty.
     * @param appInfo    information about the app session.
     * @param client     sender for the tracking events.
     * @param eventStore receives the details of tracking requests that did not succeed.
     * @param sdkInfo    basic information about the SDK, like version.
     */
    public EventTracker(
            @NonNull String baseUrl,
            @NonNull AppInfo appInfo,
            @NonNull DiagnosticSender client,
            @NonNull AdEventTracker eventStore,
            @NonNull SdkInfo sdkInfo) {

        this.requestQueue = new RequestQueue();

        // Only the empty string selects the default. A whitespace-only or malformed base URL is
        // kept as given and used for every endpoint.
        this.baseUrl = baseUrl.isEmpty()
                ? "https://tracking.example"
                : baseUrl;
        this.appInfo = appInfo;
        this.client = client;
        this.eventStore = eventStore;
        this.sdkInfo = sdkInfo;

    }

    /**
     * The three initialization reports differ only in the action value passed on. None of them
     * carries an ad unit, load call or waterfall context.
     */
    @Override
    public void reportInitializeCalled(String appId, @Nullable String installationId) {
        sendInitializationEvent(appId, ActionsProto.InitializationAction.INITIALIZATION_ACTION_INITIALIZE_CALLED, installationId);
    }

    @Override
    public void reportInitializeSucceeded(String appId, @Nullable String installationId) {
        sendInitializationEvent(appId, ActionsProto.InitializationAction.INITIALIZATION_ACTION_INITIALIZE_SUCCESS, installationId);
    }

    @Override
    public void reportInitializeFailed(String appId, @Nullable String installationId) {
        sendInitializationEvent(appId, ActionsProto.InitializationAction.INITIALIZATION_ACTION_INITIALIZE_FAILED, installationId);
    }

    /**
     * Ad unit reports all go through sendAdUnitEvent. The loadCallId is copied unchanged into the
     * payload, so the configuration request, load and show events of one call share that id.
     */
    @Override
    public void reportAdUnitConfigRequested(
            String appId,
            String adUnitId,
            String loadCallId,
            @Nullable String installationId) {
        sendAdUnitEvent(appId, adUnitId, ActionsProto.AdUnitAction.AD_UNIT_ACTION_CONFIGURATION_REQUESTED, loadCallId, installationId);
    }

    @Override
    public void reportAdUnitConfigRequestSucceeded(
            String appId,
            String adUnitId,
            String loadCallId,
            @Nullable String installationId) {
        sendAdUnitEvent(appId, adUnitId, ActionsProto.AdUnitAction.AD_UNIT_ACTION_CONFIGURATION_REQUEST_SUCCESS, loadCallId, installationId);
    }

    @Override
    public void reportAdUnitConfigRequestFailed(
            String appId,
            String adUnitId,
            String loadCallId,
            @Nullable String installationId) {
        sendAdUnitEvent(appId, adUnitId, ActionsProto.AdUnitAction.AD_UNIT_ACTION_CONFIGURATION_REQUEST_FAILED, loadCallId, installationId);
    }

    @Override
    public void reportAdUnitLoadCalled(
            String appId,
            String adUnitId,
            String loadCallId,
            @Nullable String installationId) {
        sendAdUnitEvent(appId, adUnitId, ActionsProto.AdUnitAction.AD_UNIT_ACTION_LOAD_CALLED, loadCallId, installationId);
    }

    @Override
    public void reportAdUnitShowCalled(
            String appId,
            String adUnitId,
            String loadCallId,
            @Nullable String installationId) {
        sendAdUnitEvent(appId, adUnitId, ActionsProto.AdUnitAction.AD_UNIT_ACTION_SHOW_CALLED, loadCallId, installationId);
    }

    /**
     * Waterfall reports add the AdRequestInfo, whose waterfall id, configuration instance id,
     * config version and A/B variant id are copied into the event.
     */
    @Override
    public void reportWaterfallAdRequested(
            AdRequestInfo adRequestInfo,
            String appId,
            String adUnitId,
            String loadCallId,
            @Nullable String installationId) {
        sendWaterfallEvent(ActionsProto.WaterfallAction.WATERFALL_ACTION_AD_REQUESTED, adRequestInfo, appId, adUnitId, loadCallId, installationId);
    }

    @Override
    public void reportWaterfallRequestFailed(
            AdRequestInfo adRequestInfo,
            String appId,
            String adUnitId,
            String loadCallId,
            @Nullable String installationId) {
        sendWaterfallEvent(ActionsProto.WaterfallAction.WATERFALL_ACTION_AD_REQUEST_FAILED, adRequestInfo, appId, adUnitId, loadCallId, installationId);
    }

    /**
     * Every line item report converts the AdNetwork to its string id through AdNetworkMapper
     * before delegating, so sendLineItemEvent only ever receives the string form.
     */
    @Override
    public void reportLineItemAdRequested(@NonNull String lineItemId,
                                          @NonNull AdNetwork adNetwork,
                                          @NonNull AdRequestInfo adRequestInfo,
                                          @NonNull String appId,
                                          @NonNull String adUnitId,
                                          @NonNull String loadCallId,
                                          @NonNull Enums.UsageType usageType,
                                          @Nullable String installationId) {
        sendLineItemEvent(lineItemId,
                AdNetworkMapper.toAdNetworkId(adNetwork),
                ActionsProto.LineItemAction.LINE_ITEM_ACTION_AD_REQUESTED,
                adRequestInfo, appId, adUnitId, loadCallId, usageType, installationId);
    }

    @Override
    public void reportLineItemRequestFailed(@NonNull String lineItemId,
                                            @NonNull AdNetwork adNetwork,
                                            @NonNull AdRequestInfo adRequestInfo,
                                            @NonNull String appId,
                                            @NonNull String adUnitId,
                                            @NonNull String loadCallId,
                                            @NonNull Enums.UsageType usageType,
                                            @Nullable String installationId) {
        sendLineItemEvent(lineItemId,
                AdNetworkMapper.toAdNetworkId(adNetwork),
                ActionsProto.LineItemAction.LINE_ITEM_ACTION_AD_REQUEST_FAILED,
                adRequestInfo, appId, adUnitId, loadCallId, usageType, installationId);
    }

    @Override
    public void reportLineItemReceived(@NonNull String lineItemId,
                                       @NonNull AdNetwork adNetwork,
                                       @NonNull AdRequestInfo adRequestInfo,
                                       @NonNull String appId,
                                       @NonNull String adUnitId,
                                       @NonNull String loadCallId,
                                       @NonNull Enums.UsageType usageType,
                                       @Nullable String installationId) {
        sendLineItemEvent(lineItemId,
                AdNetworkMapper.toAdNetworkId(adNetwork),
                ActionsProto.LineItemAction.LINE_ITEM_ACTION_AD_RECEIVED,
                adRequestInfo, appId, adUnitId, loadCallId, usageType, installationId);
    }

    @Override
    public void reportLineItemShown(@NonNull String lineItemId,
                                    @NonNull AdNetwork adNetwork,
                                    @NonNull AdRequestInfo adRequestInfo,
                                    @NonNull String appId,
                                    @NonNull String adUnitId,
                                    @NonNull String loadCallId,
                                    @NonNull Enums.UsageType usageType,
                                    @Nullable String installationId) {
        sendLineItemEvent(lineItemId,
                AdNetworkMapper.toAdNetworkId(adNetwork),
                ActionsProto.LineItemAction.LINE_ITEM_ACTION_AD_SHOWN,
                adRequestInfo, appId, adUnitId, loadCallId, usageType, installationId);
    }

    @Override
    public void reportLineItemImpression(@NonNull String lineItemId,
                                         @NonNull AdNetwork adNetwork,
                                         @NonNull AdRequestInfo adRequestInfo,
                                         @NonNull String appId,
                                         @NonNull String adUnitId,
                                         @NonNull String loadCallId,
                                         @NonNull Enums.UsageType usageType,
                                         @Nullable String installationId) {
        sendLineItemEvent(lineItemId,
                AdNetworkMapper.toAdNetworkId(adNetwork),
                ActionsProto.LineItemAction.LINE_ITEM_ACTION_IMPRESSION,
                adRequestInfo, appId, adUnitId, loadCallId, usageType, installationId);
    }

    @Override
    public void reportLineItemCompleted(@NonNull String lineItemId,
                                        @NonNull AdNetwork adNetwork,
                                        @NonNull AdRequestInfo adRequestInfo,
                                        @NonNull String appId,
                                        @NonNull String adUnitId,
                                        @NonNull String loadCallId,
                                        @NonNull Enums.UsageType usageType,
                                        @Nullable String installationId) {
        sendLineItemEvent(lineItemId,
                AdNetworkMapper.toAdNetworkId(adNetwork),
                ActionsProto.LineItemAction.LINE_ITEM_ACTION_COMPLETE,
                adRequestInfo, appId, adUnitId, loadCallId, usageType, installationId);
    }

    @Override
    public void reportLineItemClicked(@NonNull String lineItemId,
                                      @NonNull AdNetwork adNetwork,
                                      @NonNull AdRequestInfo adRequestInfo,
                                      @NonNull String appId,
                                      @NonNull String adUnitId,
                                      @NonNull String loadCallId,
                                      @NonNull Enums.UsageType usageType,
                                      @Nullable String installationId) {
        sendLineItemEvent(lineItemId,
                AdNetworkMapper.toAdNetworkId(adNetwork),
                ActionsProto.LineItemAction.LINE_ITEM_ACTION_CLICK,
                adRequestInfo, appId, adUnitId, loadCallId, usageType, installationId);
    }

    /**
     * Builds and queues one initialization event. Its payload has no ad unit or configuration
     * instance, so its failures are stored with ZERO_UUID in both of those report slots.
     */
    public final void sendInitializationEvent(String appId, ActionsProto.InitializationAction eventType, @Nullable String installationId) {
        // Joins the initialization endpoint path onto baseUrl through UrlUtils.concat, using a new
        // StringBuilder on each call.
        final String url = UrlUtils.concat(new StringBuilder(), baseUrl, "/api/v1/initializationevent");
        // Platform is sent as the numeric value of the Android constant. The event id is a new
        // random UUID on every call, so sending the same action twice yields two different event
        // ids.
        AdEventsProto.ConfigurationEvent.Builder payload = AdEventsProto.ConfigurationEvent.newBuilder()
                .setAppId(appId)
                .setPlatform(ContextProto.Platform.PLATFORM_ANDROID.getNumber())
                .setInitializationAction(eventType)
                .setEventId(UUID.randomUUID().toString())
                .setTimestamp(AdNetworkMapper.getTimestamp())
                .setSessionId(appInfo.sessionId)
                .setSdkVersion(sdkInfo.getSdkVersion());
        // The installation id may be null. When it is, the setter is skipped and the field keeps
        // its builder default.
        if (installationId != null) {
            payload.setInstallationId(installationId);
        }

        // The request gets this tracker, the builder itself rather than a built message, and the
        // URL.
        final TrackingRequest request = new TrackingRequest(this, payload, url);
        // Queue label, for example "INITIALIZATION_ACTION_INITIALIZE_CALLED - " followed by the
        // full URL.
        final String description = eventType.name() + " - " + url;

        // The anonymous callback captures the final locals appId, eventType and url. Inside it,
        // EventTracker.this is needed, because a plain this would refer to the callback.
        requestQueue.enqueue(request, description, new DiagnosticSender.ResponseCallback() {
            @Override
            public void onResponse(HttpResponse response) {
                Logger.fine(LogBuilder
                        .message("App Tracking Event with appId: ")
                        .append(appId)
                        .append(", eventType: ")
                        .append(eventType.name())
                        .toString());
                // A reply that arrives but is not successful counts as a tracking error and is
                // stored with its body and status code.
                if (!response.isSuccessful()) {
                    storeResponse(
                            EventTracker.this,
                            appId,
                            ZERO_UUID,
                            ZERO_UUID,
                            url,
                            response);
                }
                // Runs for every response, successful or not, and only after storeResponse has
                // read the body and status.
                response.close();
            }

            @Override
            public void onFailure(Exception e) {
                // Reached when no response came back at all, so the exception is stored instead of
                // a reply.
                Logger.fine(LogBuilder
                        .message("Failed to send App Tracking Event with appId: ")
                        .append(appId)
                        .append(", eventType: ")
                        .append(eventType.name())
                        .toString());
                // Stored with status 0 and the exception text as the body, which keeps transport
                // failures apart from real HTTP statuses.
                storeFailure(
                        EventTracker.this,
                        appId,
                        ZERO_UUID,
                        ZERO_UUID,
                        url,
                        e);
            }
        });
    }

    /**
     * Follows the same flow as sendInitializationEvent, with the ad unit id and load call id added
     * to the payload. Failures are stored with the real ad unit id but ZERO_UUID for the
     * configuration instance.
     */
    public final void sendAdUnitEvent(String appId,
                                      String adUnitId,
                                      ActionsProto.AdUnitAction eventType,
                                      @NonNull String loadCallId,
                                      @Nullable String installationId) {
        final String url = UrlUtils.concat(new StringBuilder(), baseUrl, "/api/v1/adunitevent");
        AdEventsProto.AdUnitEvent.Builder payload = AdEventsProto.AdUnitEvent.newBuilder()
                .setAppId(appId)
                .setPlatform(ContextProto.Platform.PLATFORM_ANDROID.getNumber())
                .setAdUnitId(adUnitId)
                .setAdUnitAction(eventType)
                .setEventId(UUID.randomUUID().toString())
                .setTimestamp(AdNetworkMapper.getTimestamp())
                .setSessionId(appInfo.sessionId)
                .setSdkVersion(sdkInfo.getSdkVersion())
                .setLoadCallId(loadCallId);
        // The same optional installation id handling as in initialization events applies here.
        if (installationId != null) {
            payload.setInstallationId(installationId);
        }
        final TrackingRequest request = new TrackingRequest(this, payload, url);
        final String description = eventType.name() + " - " + url;

        // The log lines name the ad unit id rather than the app id, unlike initialization events.
        requestQueue.enqueue(request, description, new DiagnosticSender.ResponseCallback() {
            @Override
            public void onResponse(HttpResponse response) {
                Logger.fine(LogBuilder
                        .message("Ad Unit Tracking Event with adUnitId: ")
                        .append(adUnitId)
                        .append(", eventType: ")
                        .append(eventType.name())
                        .toString());

                // The error report carries this event's ad unit id, so stored failures can be
                // grouped per ad unit.
                if (!response.isSuccessful()) {
                    storeResponse(
                            EventTracker.this,
                            appId,
                            adUnitId,
                            ZERO_UUID,
                            url,
                            response);
                }
                // The response is closed on both branches, after any storing.
                response.close();
            }

            @Override
            public void onFailure(Exception e) {
                Logger.fine(LogBuilder
                        .message("Failed to send Ad Unit Tracking Event with adUnitId: ")
                        .append(adUnitId)
                        .append(", eventType: ")
                        .append(eventType.name())
                        .toString());
                storeFailure(
                        EventTracker.this,
                        appId,
                        adUnitId,
                        ZERO_UUID,
                        url,
                        e);
            }
        });
    }

    /**
     * Waterfall events carry the request's waterfall id, config version, A/B variant id and
     * configuration instance id in addition to the ad unit and load call ids.
     */
    public final void sendWaterfallEvent(ActionsProto.WaterfallAction eventType,
                                         AdRequestInfo requestInfo,
                                         String appId,
                                         String adUnitId,
                                         String loadCallId,
                                         @Nullable String installationId) {
        final String url = UrlUtils.concat(new StringBuilder(), baseUrl, "/api/v1/waterfallevent");

        // Read once, so the payload and both log messages use the same value. The store calls
        // below call the getter again, at the moment the callback runs.
        final String configurationResponseInstanceId = requestInfo.getConfigurationResponseInstanceId();
        AdEventsProto.WaterfallEvent.Builder payload = AdEventsProto.WaterfallEvent.newBuilder()
                .setAppId(appId)
                .setPlatform(ContextProto.Platform.PLATFORM_ANDROID.getNumber())
                .setAdUnitId(adUnitId)
                .setWaterfallAction(eventType)
                .setWaterfallId(requestInfo.getWaterfallId())
                .setEventId(UUID.randomUUID().toString())
                .setTimestamp(AdNetworkMapper.getTimestamp())
                .setSessionId(appInfo.sessionId)
                .setConfigurationResponseInstanceId(configurationResponseInstanceId)
                .setConfigurationVersion(requestInfo.getConfigVersion())
                .setSdkVersion(sdkInfo.getSdkVersion())
                .setLoadCallId(loadCallId)
                .setAbTestingVariantId(requestInfo.getAbVariantId());
        if (installationId != null) {
            payload.setInstallationId(installationId);
        }

        final TrackingRequest request = new TrackingRequest(this, payload, url);
        final String description = eventType.name() + " - " + url;

        // The callback also captures requestInfo, because the error paths read it again later.
        requestQueue.enqueue(request, description, new DiagnosticSender.ResponseCallback() {
            @Override
            public void onResponse(HttpResponse response) {
                Logger.fine(LogBuilder
                        .message("Waterfall Tracking Event: ")
                        .append(configurationResponseInstanceId)
                        .append(" adUnitId: ")
                        .append(adUnitId)
                        .append(" eventType: ")
                        .append(eventType.name())
                        .toString());

                // Unlike the two earlier families, the error report includes a real configuration
                // instance id, taken from requestInfo when the callback runs.
                if (!response.isSuccessful()) {
                    storeResponse(
                            EventTracker.this,
                            appId,
                            adUnitId,
                            requestInfo.getConfigurationResponseInstanceId(),
                            url,
                            response);
                }
                // The response is closed whether or not an error was stored.
                response.close();
            }

            @Override
            public void onFailure(Exception e) {
                Logger.fine(LogBuilder
                        .message("Failed to send Waterfall Tracking Event: ")
                        .append(configurationResponseInstanceId)
                        .append(" adUnitId: ")
                        .append(adUnitId)
                        .append(" eventType: ")
                        .append(eventType.name())
                        .toString());
                // A transport failure is recorded with the same ids as an HTTP error, plus status
                // 0.
                storeFailure(
                        EventTracker.this,
                        appId,
                        adUnitId,
                        requestInfo.getConfigurationResponseInstanceId(),
                        url,
                        e);
            }
        });
    }


    /**
     * Builds the fullest event: everything a waterfall event has, plus the line item id, the
     * network id string and the usage type.
     */
    public final void sendLineItemEvent(@NonNull String lineItemId,
                                        @NonNull String adNetworkId,
                                        @NonNull ActionsProto.LineItemAction eventType,
                                        @NonNull AdRequestInfo adRequestInfo,
                                        @NonNull String appId,
                                        @NonNull String adUnitId,
                                        @NonNull String loadCallId,
                                        @NonNull Enums.UsageType usageType,
                                        @Nullable String installationId) {
        final String url = UrlUtils.concat(new StringBuilder(), baseUrl, "/api/v1/lineitemevent");
        // Kept in a final local so the anonymous callback can use it in its log messages.
        final String configurationResponseInstanceId = adRequestInfo.getConfigurationResponseInstanceId();

        // Maps the usage type by its ordinal: 1 is traditional, 2 is header bidder.
        ContextProto.UsageType protoUsageType;
        // The switch reads the constant's position in the declaration of Enums.UsageType, so
        // reordering or inserting constants there changes which proto value is sent.
        switch (usageType.ordinal()) {
            case 1:
                protoUsageType = ContextProto.UsageType.USAGE_TYPE_TRADITIONAL;
                break;

            case 2:
                protoUsageType = ContextProto.UsageType.USAGE_TYPE_HEADER_BIDDER;
                break;

            // For example, ordinal 0 or any constant declared after position 2 is reported as
            // USAGE_TYPE_UNKNOWN.
            default:
                protoUsageType = ContextProto.UsageType.USAGE_TYPE_UNKNOWN;
        }

        // The usage type is sent as its proto number, the same way the platform is.
        AdEventsProto.LineItemEvent.Builder payload = AdEventsProto.LineItemEvent.newBuilder()
                .setAppId(appId)
                .setPlatform(ContextProto.Platform.PLATFORM_ANDROID.getNumber())
                .setAdUnitId(adUnitId)
                .setLineItemId(lineItemId)
                .setAdNetworkId(adNetworkId)
                .setLineItemAction(eventType)
                .setWaterfallId(adRequestInfo.getWaterfallId())
                .setEventId(UUID.randomUUID().toString())
                .setTimestamp(AdNetworkMapper.getTimestamp())
                .setSessionId(appInfo.sessionId)
                .setConfigurationResponseInstanceId(configurationResponseInstanceId)
                .setConfigurationVersion(adRequestInfo.getConfigVersion())
                .setSdkVersion(sdkInfo.getSdkVersion())
                .setLoadCallId(loadCallId)
                .setUsageType(protoUsageType.getNumber())
                .setAbTestingVariantId(adRequestInfo.getAbVariantId());
        if (installationId != null) {
            payload.setInstallationId(installationId);
        }

        final TrackingRequest request = new TrackingRequest(this, payload, url);
        final String description = eventType.name() + " - " + url;

        // The log lines add adNetworkId, so line item failures can be told apart per network.
        requestQueue.enqueue(request, description, new DiagnosticSender.ResponseCallback() {
            @Override
            public void onResponse(HttpResponse response) {
                Logger.fine(LogBuilder
                        .message("Line Item Tracking Event: ")
                        .append(configurationResponseInstanceId)
                        .append(" adUnitId: ")
                        .append(adUnitId)
                        .append(" adNetworkId: ")
                        .append(adNetworkId)
                        .append(" eventType: ")
                        .append(eventType.name())
                        .toString());

                // The error report carries the app, ad unit and configuration instance ids, but
                // not the line item id or network id.
                if (!response.isSuccessful()) {
                    storeResponse(
                            EventTracker.this,
                            appId,
                            adUnitId,
                            adRequestInfo.getConfigurationResponseInstanceId(),
                            url,
                            response);
                }
                // The response is closed after any error has been recorded.
                response.close();
            }

            @Override
            public void onFailure(Exception e) {
                Logger.fine(LogBuilder
                        .message("Failed to send Line Item Tracking Event: ")
                        .append(configurationResponseInstanceId)
                        .append(" adUnitId: ")
                        .append(adUnitId)
                        .append(" adNetworkId: ")
                        .append(adNetworkId)
                        .append(" eventType: ")
                        .append(eventType.name())
                        .toString());
                // Transport failures use the same id set as HTTP errors for line items.
                storeFailure(
                        EventTracker.this,
                        appId,
                        adUnitId,
                        adRequestInfo.getConfigurationResponseInstanceId(),
                        url,
                        e);
            }
        });
    }

    /**
     * Records an HTTP reply whose status was not successful, passing its raw body and numeric
     * status to the event store along with the ids and URL. It is static and takes the tracker as
     * a parameter, so the anonymous callbacks reach it through EventTracker.this.
     */
    public static void storeResponse(
            EventTracker eventTracker,
            String appId,
            String adUnitId,
            String configurationResponseInstanceId,
            String url,
            HttpResponse response) {
        eventTracker.eventStore.reportTrackingHttpError(
                appId,
                adUnitId,
                configurationResponseInstanceId,
                url,
                response.body,
                response.statusCode);
    }

    /**
     * Records a send that ended in an exception. With no HTTP status available it passes 0, and
     * the exception's toString(), which is its class name followed by its message when there is
     * one, goes where a response body would.
     */
    public static void storeFailure(
            EventTracker eventTracker,
            String appId,
            String adUnitId,
            String configurationResponseInstanceId,
            String url,
            Exception exception) {
        eventTracker.eventStore.reportTrackingHttpError(
                appId,
                adUnitId,
                configurationResponseInstanceId,
                url,
                exception.toString(),
                0
        );
    }

}
