/*
 * Defines four numbered action enums for ad units, initialization, line items and waterfalls. Each
 * pairs every constant with a fixed int that getNumber returns through the n0_2.c_2 interface.
 * Every enum reserves UNRECOGNIZED with -1, and getNumber rejects that value by throwing
 * IllegalArgumentException, so only declared constants yield a number. A class-level descriptor is
 * built once when the class loads, and none of the enums refers to it.
 */
package app.analytics;

import q6.n0_2;
import q6.s_2;

public final class ActionsProto {
    /**
     * Public and not final, so any code can reassign it after class loading; it is built by
     * s_2.h_2.j from a one-element string array and an empty s_2.h_2 array.
     */
    public static s_2.h_2 descriptor = s_2.h_2.j(new String[]{""}, new s_2.h_2[0]);


    /**
     * Numbers run 0 to 5 in declaration order, so each declared constant's number equals its
     * ordinal; UNRECOGNIZED breaks this with ordinal 6 and number -1.
     */
    public enum AdUnitAction implements n0_2.c_2 {
        AD_UNIT_ACTION_UNKNOWN(0),
        AD_UNIT_ACTION_LOAD_CALLED(1),
        AD_UNIT_ACTION_SHOW_CALLED(2),
        AD_UNIT_ACTION_CONFIGURATION_REQUESTED(3),
        AD_UNIT_ACTION_CONFIGURATION_REQUEST_SUCCESS(4),
        AD_UNIT_ACTION_CONFIGURATION_REQUEST_FAILED(5),
        UNRECOGNIZED(-1);

        /**
         * Public, so reading it directly on UNRECOGNIZED gives -1 without the check that getNumber
         * applies.
         */
        public final int number;

        static {
            // Runs once during enum initialization, after all constants exist; the returned array
            // copy is discarded.
            values();
        }

        AdUnitAction(int number) {
            this.number = number;
        }

        @Override
        public final int getNumber() {
            // For example AD_UNIT_ACTION_CONFIGURATION_REQUEST_FAILED returns 5, while
            // UNRECOGNIZED throws rather than hand out -1 as a number.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return number;
        }

    }

    public enum InitializationAction implements n0_2.c_2 {
        INITIALIZATION_ACTION_UNKNOWN(0),
        INITIALIZATION_ACTION_INITIALIZE_CALLED(1),
        INITIALIZATION_ACTION_INITIALIZE_SUCCESS(2),
        INITIALIZATION_ACTION_INITIALIZE_FAILED(3),
        UNRECOGNIZED(-1);

        public final int number;

        static {
            values();
        }

        InitializationAction(int number) {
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
     * The widest range in this class, 0 to 8, with UNRECOGNIZED at ordinal 9 but number -1.
     */
    public enum LineItemAction implements n0_2.c_2 {
        LINE_ITEM_ACTION_UNKNOWN(0),
        LINE_ITEM_ACTION_AD_REQUESTED(1),
        LINE_ITEM_ACTION_AD_RECEIVED(2),
        LINE_ITEM_ACTION_AD_REQUEST_FAILED(3),
        LINE_ITEM_ACTION_AD_SHOWN(4),
        LINE_ITEM_ACTION_AD_SKIPPED(5),
        LINE_ITEM_ACTION_IMPRESSION(6),
        LINE_ITEM_ACTION_CLICK(7),
        LINE_ITEM_ACTION_COMPLETE(8),
        UNRECOGNIZED(-1);

        public final int number;

        static {
            values();
        }

        LineItemAction(int number) {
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
     * Has only two real actions, 1 and 2, beyond the zero UNKNOWN entry; getNumber on UNRECOGNIZED
     * throws as in the other enums.
     */
    public enum WaterfallAction implements n0_2.c_2 {
        WATERFALL_ACTION_UNKNOWN(0),
        WATERFALL_ACTION_AD_REQUESTED(1),
        WATERFALL_ACTION_AD_REQUEST_FAILED(2),
        UNRECOGNIZED(-1);

        public final int number;

        static {
            values();
        }

        WaterfallAction(int number) {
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
