/*
 * Builds one InitializationResponse and one ConfigurationResponse with nested messages, enums,
 * repeated fields and map entries, encodes each with toByteArray and decodes it with parseFrom.
 * The test then checks that the decoded copy equals the original and still exposes values several
 * levels deep.
 */
package com.unity3d.mediation.instantiationservice.v1.proto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SdkMessagesTest {

    /** The initialization and configuration answers round-trip through bytes. */
    @Test
    public void serviceMessagesRoundTripThroughBytes() throws Exception {
        // Sets a nested message, one entry of a repeated message field and a map entry, so the
        // round trip covers more than top-level scalar fields.
        Sdk.InitializationResponse initialization = Sdk.InitializationResponse.newBuilder()
                .setSdkConfiguration(Sdk.InitializationResponse.SdkConfiguration.newBuilder()
                        .setInitializationDelayInMilliseconds(250L)
                        .setHeaderBiddingTokenFetchTimeoutInMilliseconds(3000L)
                        .setDiagnosticsEnabled(true))
                .setScrubPii(true)
                .addAdapterClass(Sdk.InitializationResponse.AdapterClass.newBuilder()
                        .setAdnetworkName(Enums.AdNetworkName.ADMOB)
                        .setUsageType(Enums.UsageType.HEADER_BIDDER)
                        .putInitParameters("appId", "app-1"))
                .build();
        Sdk.InitializationResponse initializationRead = Sdk.InitializationResponse.parseFrom(initialization.toByteArray());
        // Generated protobuf messages compare by field values, so this holds only if every set
        // field, including the map and the repeated list, survived encoding.
        assertEquals(initialization, initializationRead);
        // The sub-message was set explicitly, so its presence must be carried through the bytes
        // and not only its field values.
        assertTrue(initializationRead.hasSdkConfiguration());
        assertEquals(250L, initializationRead.getSdkConfiguration().getInitializationDelayInMilliseconds());
        // get(0) depends on exactly one adapter class having been added above; an empty list would
        // throw IndexOutOfBoundsException and not fail an assertion.
        assertEquals("app-1", initializationRead.getAdapterClassList().get(0).getInitParametersMap().get("appId"));

        // Nests three levels, ad unit to waterfall to line item, and mixes double, long, string,
        // enum and map fields in the innermost message.
        Sdk.ConfigurationResponse configuration = Sdk.ConfigurationResponse.newBuilder()
                .setInstanceId("instance-1")
                .setIsoCountryCode("DE")
                .setEnableImpressionReporting(true)
                .setAdUnit(Sdk.ConfigurationResponse.AdUnit.newBuilder()
                        .setAdUnitName("Rewarded_Android")
                        .setAdUnitFormat(Enums.AdUnitFormat.REWARDED)
                        .setWaterfall(Sdk.ConfigurationResponse.Waterfall.newBuilder()
                                .setWaterfallId("waterfall-1")
                                .addLineItems(Sdk.ConfigurationResponse.LineItem.newBuilder()
                                        .setLineItemId("line-1")
                                        .setAdNetwork(Enums.AdNetworkName.APPLOVIN)
                                        .setPubRev(1.5)
                                        .setPubRevPerImpressionInMicros(1500L)
                                        .setPubRevCurrency("USD")
                                        .setLineItemUsageType(Enums.UsageType.TRADITIONAL)
                                        .putItemParameters("zoneId", "zone-1"))))
                .build();
        Sdk.ConfigurationResponse configurationRead = Sdk.ConfigurationResponse.parseFrom(configuration.toByteArray());
        assertEquals(configuration, configurationRead);
        // Walks the same nesting back down; an unset sub-message would yield defaults here, so the
        // assertions below also catch a lost level.
        Sdk.ConfigurationResponse.LineItem lineItem = configurationRead.getAdUnit().getWaterfall().getLineItemsList().get(0);
        assertEquals(Enums.AdNetworkName.APPLOVIN, lineItem.getAdNetwork());
        assertEquals("zone-1", lineItem.getItemParametersMap().get("zoneId"));
    }
}
