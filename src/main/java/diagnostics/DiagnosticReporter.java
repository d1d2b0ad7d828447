/*
 * Turns ad-mediation lifecycle reports into protobuf event headers and hands each one to the
 * sender for asynchronous delivery to a fixed URL. Each report method gathers string and integer
 * tags, picks an event type, and calls sendEvent. For ad-unit events the type comes from the
 * format, and unsupported formats are dropped. sendEvent fills the header from the SDK info,
 * device details, app session and installation id, then strips empty string tags. It builds and
 * sends inside a try, so build and send failures are only logged. The enabled flag, toggled
 * through setEnabled, gates every send at its first step.
 */
package diagnostics;

import com.unity3d.mediation.errors.AdapterInitializationError;
import com.unity3d.mediation.errors.AdapterLoadError;
import com.unity3d.mediation.errors.HeaderBiddingTokenError;
import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.errors.ShowError;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.logger.Logger;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.MediationAdaptersManager;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import app.analytics.ContextProto.AdUnitFormat;
import app.analytics.ContextProto.NetworkType;
import app.analytics.ContextProto.Platform;
import app.analytics.EventHeaderProto.EventHeader;
import app.analytics.EventHeaderProto.EventHeader.DeviceInfo;
import app.analytics.EventHeaderProto.EventHeader.DeviceInfo.DeviceInfoBuilder;
import app.analytics.EventHeaderProto.EventHeader.EventHeaderBuilder;
import app.analytics.EventProto.EventType;
import ads.mediation.AdNetworkMapper;
import sdk.SdkInfo;
import sdk.DeviceDetails;
import app.AppInfo;
import adapter.AdapterInfo;

/**
 * Processes the AD SDK event tracking
 */
public class DiagnosticReporter implements AdEventTracker {

    /**
     * Declared as the interface, but sendEvent casts it to DiagnosticHttpClient. Any other
     * implementation makes every send throw inside sendEvent's try, where the failure is only
     * logged.
     */
    public final DiagnosticSender sender;
    /**
     * The destination for every event; an empty value makes each send end in the callback's
     * onFailure.
     */
    public final String url;
    public final AppInfo appInfo;
    public final SdkInfo sdkInfo;
    /**
     * Written to the header's installationId, and only when non-null; the header's sessionId comes
     * from appInfo.sessionId instead.
     */
    public String installationId;
    /**
     * Always Android, and written to every header as its enum number.
     */
    public final Platform platform = Platform.PLATFORM_ANDROID;
    /**
     * Starts true. While false, sendEvent returns at once and no report method sends anything.
     */
    public boolean enabled = true;

    /**
     * No argument is checked here; a null sdkInfo or appInfo only fails later, inside sendEvent,
     * and only while enabled.
     */
    public DiagnosticReporter(String url, DiagnosticSender sender, AppInfo appInfo, SdkInfo sdkInfo) {
        this.sender = sender;
        this.url = url;
        this.appInfo = appInfo;
        this.sdkInfo = sdkInfo;
    }

    //region AdEventTracker

    @Override
    public void setInstallationId(String installationId) {
        // Used by every later sendEvent; a null value leaves the header's installationId at its
        // default.
        this.installationId = installationId;
    }

    @Override
    public void reportSdkInitFailed(String platformGameId, String adUnitId, String errorMessage) {
        // A null errorMessage leaves the map empty, and an empty map adds no string tags to the
        // header.
        Map<String, String> stringMap = new HashMap<>();
        if(errorMessage != null){
            stringMap.put("ERROR_MESSAGE", errorMessage);
        }
        sendEvent(platformGameId,
                EventType.EVENT_TYPE_FAILED_TO_INITIALIZE_SDK,
                adUnitId,
                null,
                stringMap,
                null);
    }

    @Override
    public void reportInstantiationParseFailed(String platformGameId, String adUnitId) {
        // Carries only header fields: no tags, and sendEvent substitutes its placeholder instance
        // id.
        sendEvent(platformGameId,
                EventType.EVENT_TYPE_INSTANTIATION_SERVICE_PROTO_FAILED_TO_PARSE,
                adUnitId,
                null,
                null,
                null);
    }

    @Override
    public void reportAdUnitCreated(String platformGameId, AdUnitFormat format, String adUnitId) {
        EventType adUnitCreatedEvent;
        // format ordinal 1 is rewarded, 2 is interstitial
        switch (format.ordinal()) {
            case 2:
                adUnitCreatedEvent = EventType.EVENT_TYPE_INTERSTITIAL_ADUNIT_CREATED;
                break;
            case 1:
                adUnitCreatedEvent = EventType.EVENT_TYPE_REWARDED_ADUNIT_CREATED;
                break;
            // Any other format, such as ordinal 0, returns without sending an event.
            default:
                return;
        }

        sendEvent(platformGameId,
                adUnitCreatedEvent,
                adUnitId,
                null,
                null,
                null);
    }

    @Override
    public void reportAdUnitLoadFailed(String platformGameId, AdUnitFormat format, String adUnitId, String instantiationInstanceId, LoadError error, long startTimeMs) {
        Map<String, String> stringMap = new HashMap<>();
        // This is plain string concatenation, so a null error gives LOAD_ERROR_null rather than a
        // dropped tag.
        stringMap.put("ERROR_TYPE", "LOAD_ERROR_" + error);

        Map<String, Integer> intMap = new HashMap<>();
        // The (int) cast keeps only the low 32 bits of the long from elapsedMillis, so values
        // above 2147483647 wrap.
        intMap.put("AD_UNIT_FAILED_TO_LOAD_TIME_MS", (int)AdNetworkMapper.elapsedMillis(startTimeMs));

        EventType adUnitLoadFailedEvent;
        // format ordinal 1 is rewarded, 2 is interstitial
        switch (format.ordinal()) {
            case 2:
                adUnitLoadFailedEvent = EventType.EVENT_TYPE_INTERSTITIAL_ADUNIT_LOAD_FAILED;
                break;
            case 1:
                adUnitLoadFailedEvent = EventType.EVENT_TYPE_REWARDED_ADUNIT_LOAD_FAILED;
                break;
            // Both maps are built before this check, so an unsupported format still calls
            // elapsedMillis but sends nothing.
            default:
                return;
        }

        // instantiationInstanceId is passed through as given; sendEvent replaces it only when it
        // is null.
        sendEvent(platformGameId,
                adUnitLoadFailedEvent,
                adUnitId,
                instantiationInstanceId,
                stringMap,
                intMap);
    }

    @Override
    public void reportAdUnitLoad(String platformGameId, AdUnitFormat format, String adUnitId) {
        EventType adUnitLoadEvent;
        // format ordinal 1 is rewarded, 2 is interstitial
        switch (format.ordinal()) {
            case 2:
                adUnitLoadEvent = EventType.EVENT_TYPE_INTERSTITIAL_ADUNIT_LOAD;
                break;
            case 1:
                adUnitLoadEvent = EventType.EVENT_TYPE_REWARDED_ADUNIT_LOAD;
                break;
            default:
                return;
        }

        sendEvent(
                platformGameId,
                adUnitLoadEvent,
                adUnitId,
                null,
                null,
                null
        );
    }

    @Override
    public void reportAdUnitShowFailed(String platformGameId, AdUnitFormat format, String adUnitId, String instantiationInstanceId, String txId, AdNetwork adNetwork, Enums.UsageType usageType, ShowError error) {
        // singletonMap's result must accept put and entry removal, because this method adds more
        // tags and sendEvent strips empty values from the same map.
        Map<String, String> stringMap = DiagnosticTags.singletonMap("LINE_ITEM_ID", txId);
        stringMap.put("ERROR_TYPE", "SHOW_ERROR_" + error);
        // usageTypeName calls ordinal() on usageType, so a null usageType throws here, outside
        // sendEvent's try, and nothing is sent.
        stringMap.put("USAGE_TYPE", usageTypeName(usageType));
        addAdNetworkInfo(stringMap, adNetwork);

        EventType adUnitShowFailedEvent;
        // format ordinal 1 is rewarded, 2 is interstitial
        switch (format.ordinal()) {
            case 2:
                adUnitShowFailedEvent = EventType.EVENT_TYPE_INTERSTITIAL_ADUNIT_SHOW_FAILED;
                break;
            case 1:
                adUnitShowFailedEvent = EventType.EVENT_TYPE_REWARDED_ADUNIT_SHOW_FAILED;
                break;
            default:
                return;
        }

        sendEvent(
                platformGameId,
                adUnitShowFailedEvent,
                adUnitId,
                instantiationInstanceId,
                stringMap,
                null
        );
    }

    @Override
    public void reportAdapterLoadFailed(String platformGameId, String adUnitId, String txId, String instantiationInstanceId, AdNetwork adNetwork, AdapterLoadError error, String description, long startTimeMs) {
        // description and txId may be null. sendEvent removes null or empty values, so those tags
        // are then absent from the header.
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("ERROR_TYPE", "ADAPTER_LOAD_ERROR_" + error);
        stringMap.put("ERROR_MESSAGE", description);
        stringMap.put("LINE_ITEM_ID", txId);
        addAdNetworkInfo(stringMap, adNetwork);

        Map<String, Integer> intMap = new HashMap<>();
        // Same truncation as the ad-unit timings: the long from elapsedMillis is cast to int.
        intMap.put("ADAPTER_FAILED_TO_LOAD_TIME_MS", (int)AdNetworkMapper.elapsedMillis(startTimeMs));

        sendEvent(
                platformGameId,
                EventType.EVENT_TYPE_ADAPTER_LOAD_FAILED,
                adUnitId,
                instantiationInstanceId,
                stringMap,
                intMap
        );
    }

    @Override
    public void reportHeaderBiddingTokenFailed(String platformGameId, String adUnitId, AdNetwork adNetwork, HeaderBiddingTokenError error, String errorMessage, long startTimeMs) {
        Map<String, String> stringMap = new HashMap<>();
        addAdNetworkInfo(stringMap, adNetwork);
        stringMap.put("ERROR_TYPE", "HEADER_BIDDING_TOKEN_ERROR_" + error);
        stringMap.put("ERROR_MESSAGE", errorMessage);

        Map<String, Integer> intMap = new HashMap<>();
        // Unlike the load timings, startTimeMs is not passed through elapsedMillis: the tag
        // carries the given value itself, cast to int.
        intMap.put("TOKEN_OPERATION_TIME_ELAPSED_IN_MILLISECONDS", (int)startTimeMs);

        sendEvent(
                platformGameId,
                EventType.EVENT_TYPE_GET_HB_TOKEN_FAILED,
                adUnitId,
                null,
                stringMap,
                intMap
        );
    }

    @Override
    public void reportAdapterInitCalled(String platformGameId, String adUnitId, AdNetwork adNetwork, Map<String, String> mediationRequestMediatorSettings, Enums.UsageType usageType) {
        Map<String, String> stringMap = new HashMap<>();
        addAdNetworkInfo(stringMap, adNetwork);
        // Only this method guards usageType; a null one omits the USAGE_TYPE tag.
        if (usageType != null) {
            stringMap.put("USAGE_TYPE", usageTypeName(usageType));
        }

        if(mediationRequestMediatorSettings != null){
            // putAll runs last, so a settings entry keyed USAGE_TYPE or one of the network-info
            // keys replaces the value put above. For example, a settings entry AD_NETWORK_NAME=x
            // reaches the header as x.
            stringMap.putAll(mediationRequestMediatorSettings);
        }

        sendEvent(
                platformGameId,
                EventType.EVENT_TYPE_ADAPTER_INIT_CALLED,
                adUnitId,
                null,
                stringMap,
                null
        );
    }

    @Override
    public void reportAdapterInitFailed(String platformGameId, String adUnitId, AdNetwork adNetwork, Map<String, String> adNetworkLogParameters, long elapsedRealtime, String description, AdapterInitializationError adapterInitializationError) {
        Map<String, String> stringMap = new HashMap<>();
        // toString() runs first, so a null adapterInitializationError throws a
        // NullPointerException out of this method and no event is sent.
        stringMap.put("ADAPTER_INITIALIZATION_ERROR", adapterInitializationError.toString());
        addAdNetworkInfo(stringMap, adNetwork);
        if(adNetworkLogParameters != null) {
            stringMap.putAll(adNetworkLogParameters);
        }
        // This is added after the log parameters, so a non-null description wins over any
        // ERROR_MESSAGE entry they carry, while a null one keeps theirs.
        if(description != null){
            stringMap.put("ERROR_MESSAGE", description);
        }

        Map<String, Integer> intMap = new HashMap<>();
        // elapsedRealtime is cast as given, not passed through elapsedMillis, and the (int) cast
        // truncates longs beyond the int range.
        intMap.put("SDK_INIT_TIME_MS", (int) elapsedRealtime);

        sendEvent(
                platformGameId,
                EventType.EVENT_TYPE_ADAPTER_INIT_FAILED,
                adUnitId,
                null,
                stringMap,
                intMap
        );
    }

    @Override
    public void reportAdapterInitSuccess(String platformGameId, String adUnitId, AdNetwork adNetwork, Map<String, String> adNetworkLogParameters, long elapsedRealtime) {
        Map<String, String> stringMap = new HashMap<>();
        addAdNetworkInfo(stringMap, adNetwork);
        if(adNetworkLogParameters != null) {
            // The log parameters are copied after the network info and can overwrite its keys.
            stringMap.putAll(adNetworkLogParameters);
        }

        Map<String, Integer> intMap = new HashMap<>();
        // Same int tag key as the init-failure report, filled the same way from elapsedRealtime.
        intMap.put("SDK_INIT_TIME_MS", (int) elapsedRealtime);

        sendEvent(
                platformGameId,
                EventType.EVENT_TYPE_ADAPTER_INIT_SUCCESS,
                adUnitId,
                null,
                stringMap,
                intMap
        );
    }

    @Override
    public void reportAdUnitLoaded(String platformGameId, AdUnitFormat format, String adUnitId, String instantiationInstanceId, AdNetwork adNetwork, String txId, Enums.UsageType usageType, long startTimeMs) {
        Map<String, String> stringMap = new HashMap<>();
        // USAGE_TYPE is written first, and a null usageType throws in usageTypeName before any
        // event is built.
        stringMap.put("USAGE_TYPE", usageTypeName(usageType));
        stringMap.put("LINE_ITEM_ID", txId);
        addAdNetworkInfo(stringMap, adNetwork);

        Map<String, Integer> intMap = new HashMap<>();
        // The timing is computed before the format check, so unsupported formats compute it and
        // then return.
        intMap.put("AD_UNIT_LOADED_TIME_MS", (int)AdNetworkMapper.elapsedMillis(startTimeMs));

        EventType adUnitLoadedEvent;
        // format ordinal 1 is rewarded, 2 is interstitial
        switch (format.ordinal()) {
            case 2:
                adUnitLoadedEvent = EventType.EVENT_TYPE_INTERSTITIAL_ADUNIT_LOADED;
                break;
            case 1:
                adUnitLoadedEvent = EventType.EVENT_TYPE_REWARDED_ADUNIT_LOADED;
                break;
            default:
                return;
        }

        sendEvent(
                platformGameId,
                adUnitLoadedEvent,
                adUnitId,
                instantiationInstanceId,
                stringMap,
                intMap
        );
    }

    @Override
    public void reportAdUnitShow(String platformGameId, AdUnitFormat format, String adUnitId, String instantiationId, AdNetwork adNetwork, Enums.UsageType usageType, long showTimeFromLoadMs) {
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("USAGE_TYPE", usageTypeName(usageType));
        addAdNetworkInfo(stringMap, adNetwork);

        Map<String, Integer> intMap = new HashMap<>();
        // showTimeFromLoadMs goes through elapsedMillis, the same helper the load timings use, and
        // is then cast to int.
        intMap.put("AD_UNIT_LOADED_TO_SHOW_TIME_MS", (int)AdNetworkMapper.elapsedMillis(showTimeFromLoadMs));

        EventType adUnitShowEvent;
        // format ordinal 1 is rewarded, 2 is interstitial
        switch (format.ordinal()) {
            case 2:
                adUnitShowEvent = EventType.EVENT_TYPE_INTERSTITIAL_ADUNIT_SHOW;
                break;
            case 1:
                adUnitShowEvent = EventType.EVENT_TYPE_REWARDED_ADUNIT_SHOW;
                break;
            default:
                return;
        }

        sendEvent(
                platformGameId,
                adUnitShowEvent,
                adUnitId,
                instantiationId,
                stringMap,
                intMap
        );
    }

    @Override
    public void reportWaterfallLoadedDepth(String platformGameId, String adUnitId, String instanceId, String waterfallId, int totalWaterfallLength, int loadedDepth) {
        // WATERFALL_ID is the only string tag. A null or empty waterfallId is stripped in
        // sendEvent, while both int tags are always sent.
        Map<String, String> stringMap = DiagnosticTags.singletonMap("WATERFALL_ID", waterfallId);
        Map<String, Integer> intMap = new HashMap<>();
        intMap.put("WATERFALL_TOTAL_LENGTH", totalWaterfallLength);
        intMap.put("WATERFALL_LOADED_DEPTH", loadedDepth);

        sendEvent(
                platformGameId,
                EventType.EVENT_TYPE_WATERFALL_LOADED_DEPTH,
                adUnitId,
                instanceId,
                stringMap,
                intMap);
    }

    @Override
    public void reportWaterfallTotalDepth(String platformGameId, String adUnitId, String instanceId, String waterfallId, int totalWaterfallLength) {
        // Same tags as reportWaterfallLoadedDepth, minus the loaded depth.
        Map<String, String> stringMap = DiagnosticTags.singletonMap("WATERFALL_ID", waterfallId);
        Map<String, Integer> intMap = new HashMap<>();
        intMap.put("WATERFALL_TOTAL_LENGTH", totalWaterfallLength);

        sendEvent(
                platformGameId,
                EventType.EVENT_TYPE_WATERFALL_TOTAL_DEPTH,
                adUnitId,
                instanceId,
                stringMap,
                intMap
        );
    }

    @Override
    public void reportInstantiationHttpError(String platformGameId, String adUnitId, String url, int statusCode) {
        Map<String, Integer> intMap = new HashMap<>();
        // STATUS_CODE is sent as given, whatever its value; int tags are never filtered in
        // sendEvent.
        intMap.put("STATUS_CODE", statusCode);

        Map<String, String> stringMap = new HashMap<>();
        // The url parameter shadows the field, so this tag carries the failed request's URL, not
        // the diagnostic destination.
        stringMap.put("URL", url);

        sendEvent(
                platformGameId,
                EventType.EVENT_TYPE_INSTANTIATION_SERVICE_HTTP_ERROR,
                adUnitId,
                null,
                stringMap,
                intMap
        );
    }

    @Override
    public void reportTrackingHttpError(String platformGameId, String adUnitId, String instanceId, String requestUrl, String errorMessage, int statusCode) {
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("URL", requestUrl);
        stringMap.put("ERROR_MESSAGE", errorMessage);

        Map<String, Integer> intMap = new HashMap<>();
        intMap.put("STATUS_CODE", statusCode);

        sendEvent(
                platformGameId,
                EventType.EVENT_TYPE_TRACKING_SERVICE_HTTP_ERROR,
                adUnitId,
                instanceId,
                stringMap,
                intMap
        );
    }

    @Override
    public void reportHeaderBiddingTokenSuccess(String platformGameId, String adUnitId, AdNetwork adNetwork, long startTimeMs) {

        Map<String, String> stringMap = new HashMap<>();
        addAdNetworkInfo(stringMap, adNetwork);

        Map<String, Integer> intMap = new HashMap<>();
        // As in the failure report, startTimeMs is cast directly rather than passed through
        // elapsedMillis.
        intMap.put("TOKEN_OPERATION_TIME_ELAPSED_IN_MILLISECONDS", (int)startTimeMs);

        sendEvent(
                platformGameId,
                EventType.EVENT_TYPE_GET_HB_TOKEN_SUCCESS,
                adUnitId,
                null,
                stringMap,
                intMap
        );
    }

    @Override
    public void reportMediationInitCalled(String platformGameId, String adUnitId) {

        // Carries only header fields: no tags, and the placeholder instance id.
        sendEvent(
                platformGameId,
                EventType.EVENT_TYPE_MEDIATION_INIT_CALLED,
                adUnitId,
                null,
                null,
                null
        );
    }

    @Override
    public void reportUserRewarded(String platformGameId, String adUnitId, String instantiationInstanceId, AdNetwork adNetwork, String rewardName, String rewardAmount) {
        Map<String, String> stringMap = new HashMap<>();
        // Both reward values are strings, and a null or empty one is dropped in sendEvent.
        stringMap.put("REWARD_TYPE", rewardName);
        stringMap.put("REWARD_AMOUNT", rewardAmount);
        addAdNetworkInfo(stringMap, adNetwork);

        sendEvent(platformGameId, EventType.EVENT_TYPE_REWARDED_ADUNIT_USER_REWARDED,
                adUnitId, instantiationInstanceId, stringMap, null);
    }

    //endregion

    public final void addAdNetworkInfo(Map<String, String> taglist, AdNetwork adNetwork) {
        // When the manager has no info for adNetwork, the map is left unchanged and none of the
        // three network tags are added.
        AdapterInfo adapterInfo = MediationAdaptersManager.INSTANCE.getInfoForAdNetwork(adNetwork);
        if (adapterInfo != null) {
            // The name comes from adapterInfo.adNetwork, the network stored in the adapter info,
            // not directly from the argument.
            taglist.put("AD_NETWORK_NAME", AdNetworkMapper.networkName(adapterInfo.adNetwork));
            taglist.put("ADAPTER_VERSION", adapterInfo.adapterVersion);
            taglist.put("AD_NETWORK_SDK_VERSION", adapterInfo.sdkVersion);
        }
    }

    /**
     * Every report method funnels into this method. It returns nothing and shows the outcome only
     * through the log, via EventSendCallback or the catch below.
     */
    public final void sendEvent(String platformGameId, EventType type,
                           String adUnitId, String instantiationInstanceId,
                           Map<String, String> stringTags, Map<String, Integer> intTags) {
        // Checked first, so a disabled reporter never touches sdkInfo or appInfo and cannot
        // throw from the null checks below.
        if(!enabled) return;

        // A null instance id is replaced by a fixed placeholder string, so
        // configurationResponseInstanceId is always set.
        if (instantiationInstanceId == null) {
            instantiationInstanceId = "00000000-0000-0000-0000-000000000000";
        }
        // Building starts from the default header, so fields not set below, such as adUnitId when
        // it is null, keep their default values.
        EventHeaderBuilder headerBuilder = EventHeader.DEFAULT_INSTANCE.toBuilder();
        // These requireNonNull checks sit outside the try block, so a null SDK version, device
        // detail, platformGameId or app session id throws out of the calling report method
        // instead of being logged.
        Objects.requireNonNull(platform);
        headerBuilder.platform_ = platform.getNumber();
        headerBuilder.onChanged();
        String sdkVersion = sdkInfo.getSdkVersion();
        Objects.requireNonNull(sdkVersion);
        headerBuilder.sdkVersion_ = sdkVersion;
        headerBuilder.onChanged();

        DeviceDetails deviceDetails = sdkInfo.getDeviceDetails();
        Objects.requireNonNull(deviceDetails);
        DeviceInfoBuilder deviceInfoBuilder = DeviceInfo.DEFAULT_INSTANCE.toBuilder();
        String manufacturer = deviceDetails.manufacturer;
        Objects.requireNonNull(manufacturer);
        deviceInfoBuilder.make_ = manufacturer;
        deviceInfoBuilder.onChanged();
        String model = deviceDetails.model;
        Objects.requireNonNull(model);
        deviceInfoBuilder.model_ = model;
        deviceInfoBuilder.onChanged();
        String osVersion = String.valueOf(deviceDetails.osVersion);
        Objects.requireNonNull(osVersion);
        deviceInfoBuilder.osVersion_ = osVersion;
        deviceInfoBuilder.onChanged();
        // language must be non-null, although only make, model, OS version and network type are
        // copied into DeviceInfo.
        Objects.requireNonNull(deviceDetails.language);
        // connection type ordinal 0 is cellular, 1 is wifi
        int connectionOrdinal = deviceDetails.connectionType.ordinal();
        // Ordinals other than 0 and 1 give NETWORK_TYPE_UNKNOWN. A null connectionType has already
        // thrown on ordinal(), outside the try.
        deviceInfoBuilder.networkType_ = (connectionOrdinal != 0 ? connectionOrdinal != 1 ? NetworkType.NETWORK_TYPE_UNKNOWN : NetworkType.NETWORK_TYPE_WIFI
                : NetworkType.NETWORK_TYPE_CELLULAR).getNumber();
        deviceInfoBuilder.onChanged();
        headerBuilder.deviceInfo_ = deviceInfoBuilder.build();
        headerBuilder.onChanged();

        headerBuilder.madeWithUnity_ = sdkInfo.getMadeWithUnity();
        headerBuilder.onChanged();
        Objects.requireNonNull(platformGameId);
        headerBuilder.appId_ = platformGameId;
        headerBuilder.onChanged();
        headerBuilder.eventType_ = type.getNumber();
        headerBuilder.onChanged();
        // The timestamp comes from AdNetworkMapper while the header is built, not from any time
        // argument of the report.
        headerBuilder.timestamp_ = AdNetworkMapper.timestampNow();
        headerBuilder.onChanged();
        headerBuilder.configurationResponseInstanceId_ = instantiationInstanceId;
        headerBuilder.onChanged();
        // A new random UUID is generated for each event, so projectId changes from event to event.
        String projectId = UUID.randomUUID().toString();
        Objects.requireNonNull(projectId);
        headerBuilder.projectId_ = projectId;
        headerBuilder.onChanged();
        String sessionId = this.appInfo.sessionId;
        Objects.requireNonNull(sessionId);
        headerBuilder.sessionId_ = sessionId;
        headerBuilder.onChanged();

        // adUnitId and installationId are optional; when either is null the builder keeps the
        // default header value.
        if (adUnitId != null) {
            headerBuilder.adUnitId_ = adUnitId;
            headerBuilder.onChanged();
        }

        if (installationId != null) {
            headerBuilder.installationId_ = installationId;
            headerBuilder.onChanged();
        }

        if (stringTags != null) {
            //  Remove tags without string values
            for (Iterator<Map.Entry<String, String>> iterator = stringTags.entrySet().iterator(); iterator.hasNext(); ) {
                Map.Entry<String, String> entry = iterator.next();
                // Entries are removed from the caller's own map, so callers see the stripped map
                // afterwards. For example, {URL=x, ERROR_MESSAGE=null} leaves only URL=x.
                if (entry.getValue() == null || entry.getValue().isEmpty()) {
                    iterator.remove();
                }
            }
            // If every value was stripped, the mutable tag map is never requested.
            if (stringTags.size() > 0) {
                headerBuilder.getMutableStringTags().j().putAll(stringTags);
            }
        }

        // Integer tags are copied as given, with no filtering.
        if (intTags != null && intTags.size() > 0) {
            headerBuilder.getMutableIntTags().j().putAll(intTags);
        }

        try {
            // Only building and sending sit in the try. Failures here, including one from the
            // cast, are logged at severe and never rethrown.
            EventHeader diagnosticHeader = headerBuilder.build();
            ((DiagnosticHttpClient) sender).sendRequestAsync(diagnosticHeader, url, new EventSendCallback(type));
        } catch (Exception ex) {
            Logger.severe("Send Diagnostic Event Exception: ", ex);
        }
    }

    public final String usageTypeName(Enums.UsageType usageType){
        // usage type ordinal 1 is traditional, 2 is header bidder
        switch(usageType.ordinal()){
            case 1:
                return "USAGE_TYPE_TRADITIONAL";
            case 2:
                return "USAGE_TYPE_HEADER_BIDDER";
            default:
                return "USAGE_TYPE_UNKNOWN";
        }
    }

    @Override
    public void setEnabled(boolean enabled){
        // Checked at the start of each sendEvent, so the new value affects sends that have not yet
        // started.
        this.enabled = enabled;
    }
}
