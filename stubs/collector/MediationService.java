// Stand-in for the mediation (instantiation) service: answers the SDK's initialization request and
// each ad unit's configuration request with the Sdk messages a settings file writes out. The file
// is protobuf text format in sections: [initialization] holds the InitializationResponse, and
// [ad_unit ID] the ConfigurationResponse for ad unit ID (see stubs/collector/mediation-settings.txt).
// Collector serves it beside the tracking and diagnostics paths.
package collector;

import com.google.protobuf.TextFormat;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;

import java.io.IOException;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import api.MediationApiClient;

public class MediationService {
    public static final String INITIALIZATION_PATH = URI.create(MediationApiClient.INITIALIZATION_URL).getPath();
    public static final String CONFIGURATION_PATH = URI.create(MediationApiClient.CONFIGURATION_URL).getPath();
    /** The settings file the start command serves. */
    public static final String SETTINGS_FILE = "stubs/collector/mediation-settings.txt";

    private static final Pattern SECTION = Pattern.compile("^\\[(initialization|ad_unit\\s+(\\S+))\\]\\s*$", Pattern.MULTILINE);

    public final Sdk.InitializationResponse initialization;
    public final Map<String, Sdk.ConfigurationResponse> adUnits;

    public MediationService(Sdk.InitializationResponse initialization, Map<String, Sdk.ConfigurationResponse> adUnits) {
        this.initialization = initialization;
        this.adUnits = adUnits;
    }

    public static MediationService read(Path file) throws IOException {
        return parse(Files.readString(file));
    }

    /** Throws TextFormat.ParseException (an IOException) for a section that is not its message. */
    public static MediationService parse(String settings) throws IOException {
        Sdk.InitializationResponse.Builder initialization = Sdk.InitializationResponse.newBuilder();
        Map<String, Sdk.ConfigurationResponse> adUnits = new LinkedHashMap<>();
        Matcher section = SECTION.matcher(settings);
        boolean found = section.find();
        while (found) {
            String adUnitId = section.group(2);
            int bodyStart = section.end();
            found = section.find();
            String body = settings.substring(bodyStart, found ? section.start() : settings.length());
            if (adUnitId == null) {
                TextFormat.merge(body, initialization);
            } else {
                Sdk.ConfigurationResponse.Builder adUnit = Sdk.ConfigurationResponse.newBuilder();
                TextFormat.merge(body, adUnit);
                adUnits.put(adUnitId, adUnit.build());
            }
        }
        return new MediationService(initialization.build(), adUnits);
    }

    public boolean serves(String path) {
        return INITIALIZATION_PATH.equals(path) || CONFIGURATION_PATH.equals(path);
    }

    /** The answer to a request on a path it serves; null for an ad unit it has no configuration for. */
    public byte[] answer(String path, byte[] request) throws IOException {
        if (INITIALIZATION_PATH.equals(path)) {
            return initialization.toByteArray();
        }
        Sdk.ConfigurationResponse adUnit = adUnits.get(Sdk.ConfigurationRequest.parseFrom(request).getAdUnitId());
        return adUnit == null ? null : adUnit.toByteArray();
    }
}
