/*
 * Converts a server configuration response into a Waterfall. build() starts from a new builder
 * each time, takes the waterfall id, and copies each response line item field by field, including
 * its parameter map, in the server's order. A null response gives a waterfall with a null id and
 * no line items.
 */
package app.mediation;

import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;

import ads.mediation.AdNetworkMapper;
import waterfall.LineItem;
import waterfall.Waterfall;

import java.util.ArrayList;

public class WaterfallMapper {
    public final Sdk.ConfigurationResponse configurationResponse;
    /**
     * Reassigned at the start of each build(), so repeated builds do not add line items to an
     * earlier list.
     */
    public Waterfall.Builder builder;

    public WaterfallMapper(Sdk.ConfigurationResponse configurationResponse) {
        this.configurationResponse = configurationResponse;
        this.builder = new Waterfall.Builder();
    }

    public Waterfall build() {
        this.builder = new Waterfall.Builder();
        Sdk.ConfigurationResponse.Waterfall waterfall = null;
        if (this.configurationResponse != null) {
            waterfall = this.configurationResponse.getAdUnit().getWaterfall();
        }
        this.builder.waterfallId = waterfall != null ? waterfall.getWaterfallId() : null;
        this.builder.lineItems.addAll(buildLineItems());
        return new Waterfall(this.builder);
    }

    private ArrayList<LineItem> buildLineItems() {
        ArrayList<LineItem> items = new ArrayList<>();
        if (this.configurationResponse != null) {
            Sdk.ConfigurationResponse.AdUnit adUnit = this.configurationResponse.getAdUnit();
            if (adUnit != null) {
                // Items are appended one at a time, so the waterfall keeps the response's line
                // item order.
                for (Sdk.ConfigurationResponse.LineItem lineItem : adUnit.getWaterfall().getLineItemsList()) {
                    LineItem.Builder builder = new LineItem.Builder();
                    if (this.configurationResponse != null) {

                        builder.lineItemId = lineItem.getLineItemId();
                        builder.adNetwork = AdNetworkMapper.toAdNetwork(lineItem.getAdNetwork());
                        builder.pubRev = lineItem.getPubRev();
                        builder.pubRevPerImpressionInMicros = lineItem.getPubRevPerImpressionInMicros();
                        builder.pubRevCurrency = lineItem.getPubRevCurrency();
                        builder.pubRevAccuracy = lineItem.getPubRevAccuracy();
                        builder.lineItemName = lineItem.getLineItemName();
                        builder.lineItemPriorityType = lineItem.getLineItemPriorityType();
                        builder.lineItemUsageType = lineItem.getLineItemUsageType();
                        // Parameters are copied into the builder's own map rather than shared with
                        // the response.
                        builder.itemParameters.putAll(lineItem.getItemParametersMap());
                    }
                    items.add(new LineItem(builder));
                }
            }
        }
        return items;
    }
}
