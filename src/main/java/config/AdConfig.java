/*
 * Mutable static fields with no accessors or locking, so any code may change the chosen network or
 * its ids while the app runs.
 */
package config;

/**
 * Which ad network CategoryActivity's banner comes from, and the ids it tries in turn.
 * Networks: ADMOB, STARTAPP, APPLOVIN-D, APPLOVIN-M, IRON.
 */
public class AdConfig {
    public static String selectedNetwork = "ADMOB";
    public static String primaryId = "ca-app-pub-3940256099942544/6300978111";
    public static String secondaryId = "";
    public static String backupId = "";
    public static String admobExtraFirst = "";
    public static String admobExtraSecond = "";
    public static String admobExtraThird = "";
    public static String admobExtraFourth = "";
    public static String admobExtraFifth = "";
}
