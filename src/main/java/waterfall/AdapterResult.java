/*
 * Copies the filled line item's revenue and identity into fixed fields, derives the network enum
 * and its adapter version, and maps the accuracy text to a RevenuePrecision.
 */
package waterfall;

import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.AdNetwork;

import ads.mediation.AdNetworkMapper;

/**
 * What the line item that filled pays and who served it, for the impression data.
 */
public class AdapterResult {
    public final String currency;
    /** Revenue per impression in micros. */
    public final long price;
    public final AdNetwork adNetwork;
    /** The line item's id. */
    public final String lineItemId;
    public final String adapterVersion;
    public final Enums.AdNetworkName networkName;
    public final Enums.UsageType usageType;
    public final Enums.RevenuePrecision precision;

    public AdapterResult(LineItem lineItem) {
        this.currency = lineItem.pubRevCurrency;
        this.price = lineItem.pubRevPerImpressionInMicros;
        this.adNetwork = lineItem.adNetwork;
        this.lineItemId = lineItem.lineItemId;
        // lineItem.adNetwork must not be null, since a method is called on it here.
        this.networkName = lineItem.adNetwork.asInitializationAdNetworkEnum();
        // This reads networkName, so that field must be assigned first.
        this.adapterVersion = AdNetworkMapper.getAdapterVersion(networkName);
        this.usageType = lineItem.lineItemUsageType;
        this.precision = precisionOf(lineItem.pubRevAccuracy);
    }

    /** The precision named by accuracy; UNSPECIFIED for a name it does not know. */
    public static Enums.RevenuePrecision precisionOf(String accuracy) {
        // Matches constant names ignoring case and never returns UNRECOGNIZED. Null text, or the
        // text "UNRECOGNIZED" itself, also ends at PRECISION_UNSPECIFIED.
        for (Enums.RevenuePrecision precision : Enums.RevenuePrecision.values()) {
            if (precision != Enums.RevenuePrecision.UNRECOGNIZED && precision.name().equalsIgnoreCase(accuracy)) {
                return precision;
            }
        }
        return Enums.RevenuePrecision.PRECISION_UNSPECIFIED;
    }
}
