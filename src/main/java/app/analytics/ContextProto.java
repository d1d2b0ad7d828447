/*
 * Declares four numbered context enums, for platform, ad unit format, network type and usage type,
 * each mapping its constants to fixed ints that start at 0 with an UNKNOWN entry. All four follow
 * one pattern: a public number field, a values() call in static initialization whose result is
 * discarded, and a getNumber override for n0_2.c_2 that throws IllegalArgumentException for
 * UNRECOGNIZED (-1). A descriptor is built once on class load, and no enum here refers to it.
 */
package app.analytics;

import q6.n0_2;
import q6.s_2;

public final class ContextProto {

    /**
     * Public and not final, so it can be reassigned after the class loads; it is built by
     * s_2.h_2.j from a one-element string array and an empty s_2.h_2 array.
     */
    public static s_2.h_2 descriptor = s_2.h_2.j(new String[]{""}, new s_2.h_2[0]);

    /**
     * PLATFORM_UNKNOWN is the only "unknown" constant that still yields a number, 0; UNRECOGNIZED
     * throws instead.
     */
    public enum Platform implements n0_2.c_2 {
        PLATFORM_UNKNOWN(0),
        PLATFORM_IOS(1),
        PLATFORM_ANDROID(2),
        UNRECOGNIZED(-1);

        public final int number;

        static {
            values();
        }

        Platform(int number) {
            this.number = number;
        }

        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return number;
        }

    }

    /**
     * Number equals ordinal for the four declared formats, for example AD_UNIT_FORMAT_BANNER has
     * ordinal 3 and number 3; UNRECOGNIZED has ordinal 4 but number -1.
     */
    public enum AdUnitFormat implements n0_2.c_2 {
        AD_UNIT_FORMAT_UNKNOWN(0),
        AD_UNIT_FORMAT_REWARDED(1),
        AD_UNIT_FORMAT_INTERSTITIAL(2),
        AD_UNIT_FORMAT_BANNER(3),
        UNRECOGNIZED(-1);

        public final int number;

        static {
            values();
        }

        AdUnitFormat(int number) {
            this.number = number;
        }

        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return number;
        }

    }

    public enum NetworkType implements n0_2.c_2 {
        NETWORK_TYPE_UNKNOWN(0),
        NETWORK_TYPE_WIFI(1),
        NETWORK_TYPE_CELLULAR(2),
        UNRECOGNIZED(-1);

        public final int number;

        static {
            values();
        }

        NetworkType(int number) {
            this.number = number;
        }

        @Override
        public final int getNumber() {
            // Identity comparison is exact here because each enum constant is a single instance.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return number;
        }

    }

    public enum UsageType implements n0_2.c_2 {
        USAGE_TYPE_UNKNOWN(0),
        USAGE_TYPE_TRADITIONAL(1),
        USAGE_TYPE_HEADER_BIDDER(2),
        UNRECOGNIZED(-1);

        public final int number;

        static {
            values();
        }

        UsageType(int number) {
            this.number = number;
        }

        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return number;
        }

    }

}
