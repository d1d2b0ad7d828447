/*
 * Holds one impression's values, all as strings, built through the nested Builder: the ad unit
 * sets Builder's public fields one by one, then build() copies each into the matching final field.
 * A field left unset on the builder stays null in the data. The copy happens once, in the
 * constructor, so later changes to the builder do not reach data already built.
 */
package com.unity3d.mediation;

/**
 * What is known of one impression, as published to the app's impression listeners.
 */
public class ImpressionData {
    public final String adUnitId;
    public final String adUnitName;
    public final String adUnitFormat;
    public final String impressionId;
    public final String adUnitInstanceId;
    public final String currency;
    public final String revenueAccuracy;
    public final String publisherRevenuePerImpression;
    /**
     * The revenue in micros is its own string, separate from publisherRevenuePerImpression;
     * nothing here converts one into the other.
     */
    public final String publisherRevenuePerImpressionInMicros;
    public final String adSourceName;
    public final String adSourceInstance;
    public final String appVersion;
    public final String lineItemId;
    public final String adapterVersion;
    public final String adNetworkName;
    public final String country;
    public final String timestamp;

    /**
     * Copies every field from builder in one pass; builder must not be null, since each field is
     * read from it.
     */
    public ImpressionData(Builder builder) {
        this.adUnitId = builder.adUnitId;
        this.adUnitName = builder.adUnitName;
        this.adUnitFormat = builder.adUnitFormat;
        this.impressionId = builder.impressionId;
        this.adUnitInstanceId = builder.adUnitInstanceId;
        this.currency = builder.currency;
        this.revenueAccuracy = builder.revenueAccuracy;
        this.publisherRevenuePerImpression = builder.publisherRevenuePerImpression;
        this.publisherRevenuePerImpressionInMicros = builder.publisherRevenuePerImpressionInMicros;
        this.adSourceName = builder.adSourceName;
        this.adSourceInstance = builder.adSourceInstance;
        this.appVersion = builder.appVersion;
        this.lineItemId = builder.lineItemId;
        this.adapterVersion = builder.adapterVersion;
        this.adNetworkName = builder.adNetworkName;
        this.country = builder.country;
        this.timestamp = builder.timestamp;
    }

    /**
     * The impression's values as the ad unit fills them in, in ImpressionData's field order;
     * build() makes the data from them.
     */
    public static class Builder {
        public String adUnitId, adUnitName, adUnitFormat, impressionId, adUnitInstanceId, currency,
                revenueAccuracy, publisherRevenuePerImpression, publisherRevenuePerImpressionInMicros,
                adSourceName, adSourceInstance, appVersion, lineItemId, adapterVersion, adNetworkName,
                country, timestamp;

        /**
         * Each call makes a new ImpressionData, so one builder can produce several records.
         */
        public ImpressionData build() {
            return new ImpressionData(this);
        }
    }
}
