/*
 * Enumerates analytics event types as fixed ints from 0 to 28, covering ad unit lifecycle, service
 * errors, waterfall depths, adapter and SDK initialization, and HB token results. Callers get a
 * number through getNumber from n0_2.c_2, which throws IllegalArgumentException for the
 * UNRECOGNIZED constant (-1). A descriptor is set up once when the class loads.
 */
package app.analytics;

import q6.n0_2;
import q6.s_2;

public final class EventProto {

    /**
     * Public and not final, so it can be reassigned after class loading.
     */
    public static s_2.h_2 descriptor = s_2.h_2.j(new String[]{""}, new s_2.h_2[0]);


    /**
     * Values are contiguous, so every declared constant's number equals its ordinal, while
     * UNRECOGNIZED sits at ordinal 29 with number -1. Interstitial entries span 1 to 6, and
     * rewarded entries span 7 to 13 because they add USER_REWARDED.
     */
    public enum EventType implements n0_2.c_2 {
        EVENT_TYPE_UNKNOWN(0),
        EVENT_TYPE_INTERSTITIAL_ADUNIT_CREATED(1),
        EVENT_TYPE_INTERSTITIAL_ADUNIT_LOAD(2),
        EVENT_TYPE_INTERSTITIAL_ADUNIT_LOAD_FAILED(3),
        EVENT_TYPE_INTERSTITIAL_ADUNIT_LOADED(4),
        EVENT_TYPE_INTERSTITIAL_ADUNIT_SHOW(5),
        EVENT_TYPE_INTERSTITIAL_ADUNIT_SHOW_FAILED(6),
        EVENT_TYPE_REWARDED_ADUNIT_CREATED(7),
        EVENT_TYPE_REWARDED_ADUNIT_LOAD(8),
        EVENT_TYPE_REWARDED_ADUNIT_LOAD_FAILED(9),
        EVENT_TYPE_REWARDED_ADUNIT_LOADED(10),
        EVENT_TYPE_REWARDED_ADUNIT_SHOW(11),
        EVENT_TYPE_REWARDED_ADUNIT_SHOW_FAILED(12),
        EVENT_TYPE_REWARDED_ADUNIT_USER_REWARDED(13),
        EVENT_TYPE_INSTANTIATION_SERVICE_HTTP_ERROR(14),
        EVENT_TYPE_INSTANTIATION_SERVICE_PROTO_FAILED_TO_PARSE(15),
        EVENT_TYPE_TRACKING_SERVICE_HTTP_ERROR(16),
        EVENT_TYPE_DIAGNOSTICS_SERVICE_HTTP_ERROR(17),
        EVENT_TYPE_FAILED_TO_FIND_ADAPTER(18),
        EVENT_TYPE_FAILED_TO_INITIALIZE_SDK(19),
        EVENT_TYPE_WATERFALL_TOTAL_DEPTH(20),
        EVENT_TYPE_WATERFALL_LOADED_DEPTH(21),
        EVENT_TYPE_ADAPTER_LOAD_FAILED(22),
        EVENT_TYPE_MEDIATION_INIT_CALLED(23),
        EVENT_TYPE_ADAPTER_INIT_CALLED(24),
        EVENT_TYPE_ADAPTER_INIT_SUCCESS(25),
        EVENT_TYPE_ADAPTER_INIT_FAILED(26),
        EVENT_TYPE_GET_HB_TOKEN_FAILED(27),
        EVENT_TYPE_GET_HB_TOKEN_SUCCESS(28),
        UNRECOGNIZED(-1);

        /**
         * Reading this field on UNRECOGNIZED gives -1 without an error, unlike getNumber.
         */
        public final int number;

        static {
            values();
        }

        EventType(int number) {
            this.number = number;
        }

        @Override
        public final int getNumber() {
            // EVENT_TYPE_GET_HB_TOKEN_SUCCESS passes this check and returns 28; UNRECOGNIZED never
            // reaches the return.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return number;
        }

    }

}
