/*
 * Built from a Builder whose public fields are filled first; the constructor copies them as they
 * stand, with no checks, into final fields. itemParameters is copied into an unmodifiable map, so
 * later builder changes never reach a built item, and changing the item's map throws
 * UnsupportedOperationException.
 */
package waterfall;

import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.AdNetwork;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * One step of a waterfall: the network to load from, with its parameters and the revenue it pays.
 */
public class LineItem {
    public final String lineItemId;
    public final AdNetwork adNetwork;
    public final double pubRev;
    public final long pubRevPerImpressionInMicros;
    public final String pubRevCurrency;
    /**
     * Turned into a RevenuePrecision by AdapterResult.precisionOf.
     */
    public final String pubRevAccuracy;
    public final String lineItemName;
    public final String lineItemPriorityType;
    public final Enums.UsageType lineItemUsageType;
    /**
     * Passed as the load parameters to the network's AdLoadAction.
     */
    public final Map<String, String> itemParameters;

    public LineItem(Builder builder) {
        this.lineItemId = builder.lineItemId;
        this.adNetwork = builder.adNetwork;
        this.pubRev = builder.pubRev;
        this.pubRevPerImpressionInMicros = builder.pubRevPerImpressionInMicros;
        this.pubRevCurrency = builder.pubRevCurrency;
        this.pubRevAccuracy = builder.pubRevAccuracy;
        this.lineItemName = builder.lineItemName;
        this.lineItemPriorityType = builder.lineItemPriorityType;
        this.lineItemUsageType = builder.lineItemUsageType;
        this.itemParameters = Collections.unmodifiableMap(new HashMap<>(builder.itemParameters));
    }

    /**
     * Mutable and reusable: building twice gives two items with independent parameter maps, and
     * any field left unset stays null or zero.
     */
    public static class Builder {
        public String lineItemId;
        public AdNetwork adNetwork;
        public double pubRev;
        public long pubRevPerImpressionInMicros;
        public String pubRevCurrency;
        public String pubRevAccuracy;
        public String lineItemName;
        public String lineItemPriorityType;
        public Enums.UsageType lineItemUsageType;
        public final HashMap<String, String> itemParameters = new HashMap<>();
    }
}
