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
    public final String publisherRevenuePerImpressionInMicros;
    public final String adSourceName;
    public final String adSourceInstance;
    public final String appVersion;
    public final String lineItemId;
    public final String adapterVersion;
    public final String adNetworkName;
    public final String country;
    public final String timestamp;

    public ImpressionData(a_2 builder) {
        this.adUnitId = builder.a;
        this.adUnitName = builder.b;
        this.adUnitFormat = builder.c;
        this.impressionId = builder.d;
        this.adUnitInstanceId = builder.e;
        this.currency = builder.f;
        this.revenueAccuracy = builder.g;
        this.publisherRevenuePerImpression = builder.h;
        this.publisherRevenuePerImpressionInMicros = builder.i;
        this.adSourceName = builder.j;
        this.adSourceInstance = builder.k;
        this.appVersion = builder.l;
        this.lineItemId = builder.m;
        this.adapterVersion = builder.n;
        this.adNetworkName = builder.o;
        this.country = builder.p;
        this.timestamp = builder.q;
    }

    /**
     * The impression's values as the ad unit fills them in, in ImpressionData's field order;
     * a() makes the data from them.
     */
    public static class a_2 {
        public String a, b, c, d, e, f, g, h, i, j, k, l, m, n, o, p, q;

        public ImpressionData a() {
            return new ImpressionData(this);
        }
    }
}
