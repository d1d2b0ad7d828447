/*
 * Defines the EventHeader message and its nested DeviceInfo message in the protobuf style. Each
 * message has a parser that fills a new instance from tagged input. Each has writeTo and
 * getSerializedSize, which emit and measure the fields in field-number order and skip default
 * values. Each has a builder that merges field by field and then builds an instance.
 * EventHeaderProto's static state holds the descriptors and accessor tables that the messages, the
 * builders and the map default entries all read. String fields move between String and j_2 forms
 * as getters read them and as writeTo or getSerializedSize process them.
 */
package app.analytics;

import java.io.IOException;
import java.util.Map;
import java.util.Objects;

import q6.c_2;
import q6.f1_2;
import q6.i1_2;
import q6.j_2;
import q6.k_2;
import q6.l0_2;
import q6.l1_2;
import q6.m2_2;
import q6.m_2;
import q6.n0_2;
import q6.n2_2;
import q6.o0_2;
import q6.r2_2;
import q6.s_2;
import q6.v1_2;
import q6.x0_2;
import q6.y2_2;
import q6.z0_2;
import q6.z_2;

/**
 * Holds the static descriptors and accessor tables shared by EventHeader, DeviceInfo and their
 * builders. They are read by internalGetFieldAccessorTable, getDescriptorForType, hashCode and the
 * two map default entries, so this class's static initialization must finish before any of those
 * run.
 */
public final class EventHeaderProto {

    /**
     * Initialized in its declaration, which runs before the static block below, because that block
     * reads it to build the accessor table and to take the nested descriptors. It is element 0 of
     * the list that g() returns on a descriptor built with ContextProto.descriptor,
     * EventProto.descriptor and n2_2.c as its companions.
     */
    public static final s_2.b_2 eventHeaderDescriptor
            = s_2.h_2.j(new String[] {        "" }, new s_2.h_2[] {
            ContextProto.descriptor,
            EventProto.descriptor, n2_2.c }).g().get(0);
    /**
     * Assigned once in the static block from eventHeaderDescriptor and the name list s.
     * EventHeader and EventHeaderBuilder both return this one instance from
     * internalGetFieldAccessorTable.
     */
    public static final l0_2.f_2
        eventHeaderAccessorTable;

    /**
     * Set from position 0 of eventHeaderDescriptor.i(). StringTagsDefaults builds its entry from
     * it, and reading it from there first runs this class's static initialization.
     */
    public static final s_2.b_2
            stringTagsDescriptor;

    /**
     * Set from position 1 of eventHeaderDescriptor.i(). IntTagsDefaults builds the integer tag
     * map's default entry from it.
     */
    public static final s_2.b_2
            intTagsDescriptor;

    /**
     * Set from position 2 of eventHeaderDescriptor.i(). DeviceInfo's hashCode,
     * getDescriptorForType and accessor table all read it.
     */
    public static final s_2.b_2
            deviceInfoDescriptor;
    /**
     * Accessor table for DeviceInfo, built from deviceInfoDescriptor and the five names in s2.
     * DeviceInfo and DeviceInfoBuilder both return this instance.
     */
    public static final l0_2.f_2
        deviceInfoAccessorTable;

    static {
        // Fourteen entries, in the same order as field numbers 1 through 14 that
        // EventHeader.writeTo uses. Adding or removing an entry shifts every later name against
        // those numbers.
        String[] s = { "Platform", "DeviceInfo", "MadeWithUnity", "SdkVersion", "AppId", "", "", "EventType", "Timestamp", "StringTags", "IntTags", "ConfigurationResponseInstanceId", "SessionId", "InstallationId",
                 };
        // Built after eventHeaderDescriptor exists and before any nested descriptor is read. The
        // order inside this block matters only in that eventHeaderDescriptor must already be set.
        eventHeaderAccessorTable = new
                l0_2.f_2(
                eventHeaderDescriptor, s);
        // The three nested descriptors are picked by index from i(), so the indices depend on the
        // nesting order. Index 0 goes to the string tag entry, 1 to the integer tag entry and 2 to
        // DeviceInfo; swapping them would give each default entry or table the wrong descriptor.
        stringTagsDescriptor = eventHeaderDescriptor.i().get(0);
        intTagsDescriptor =
                eventHeaderDescriptor.i().get(1);
        deviceInfoDescriptor =
                eventHeaderDescriptor.i().get(2);
        // Five entries, in the same order as DeviceInfo's field numbers 1 to 5 in its writeTo.
        String[] s2 = { "Make", "Model", "ApiLevel", "OsVersion", "NetworkType",
                 };
        deviceInfoAccessorTable = new
                l0_2.f_2(
                deviceInfoDescriptor, s2);
    }

    /**
     * Immutable-after-build EventHeader message. Its fields are public and are set directly by the
     * parser and by EventHeaderBuilder.buildPartial. After construction, the only assignments in
     * this class come from the string getters, writeTo and getSerializedSize, which switch a
     * string field between its String and j_2 forms, and from the memo fields.
     */
    public static final class EventHeader extends l0_2 implements l1_2 {
        /**
         * Shared empty message. toBuilder and mergeFromMessage compare against it by identity to
         * skip work, and newBuilderForType starts every new builder from it.
         */
        public static final EventHeader DEFAULT_INSTANCE = new EventHeader();
        /**
         * Parser returned by getParserForType and called by EventHeaderBuilder.mergeFromStream.
         * Each call fills a new EventHeader and reads until tag 0 appears or parseUnknownField
         * returns false for a tag.
         */
        public static final v1_2<EventHeader> PARSER = new q6.c_2() {
            @Override
            public Object parsePartialFrom(
                    k_2 input, z_2 extensionRegistry) throws o0_2 {
                EventHeader message = new EventHeader();
                // Throws NullPointerException at once for a null registry, before any input is
                // read, even though only the nested reads for fields 2, 9, 10 and 11 pass it on.
                Objects.requireNonNull(extensionRegistry);
                // Tags the switch does not handle go to parseUnknownField with this builder. Its
                // build result becomes the message's unknownFields on every exit, normal or
                // thrown.
                r2_2.b_2 unknownFieldsBuilder = r2_2.b();
                boolean done = false;
                // Bit 1 records that stringTags_ already holds this parse's own map, and bit 2
                // records the same for intTags_. Without these bits, each entry would make a new
                // map and only the last entry would remain.
                int mutableBits = 0;
                while (!done) {
                    try {
                        try {
                            // Case values are wire tags, computed as field number times 8 plus
                            // wire type. For example, 8 is field 1 as a varint, and 18 is field 2
                            // length-delimited (2*8+2). They match the field numbers writeTo
                            // passes for the same fields.
                            int tag = input.G();
                            switch (tag) {
                                // Tag 0 leaves the switch and reaches done = true, which ends the
                                // loop.
                                case 0:
                                    break;
                                case 8:
                                    // A scalar or string field seen twice keeps its last value,
                                    // because each case simply assigns.
                                    message.platform_ = input.p();
                                    continue;
                                case 18: {
                                    // A second occurrence of field 2 is merged into the first
                                    // instead of replacing it. The earlier value becomes a
                                    // builder, the new one is merged over it, and buildPartial
                                    // gives the combined message. Example: a first DeviceInfo with
                                    // only make set and a second with only model set give one
                                    // DeviceInfo with both.
                                    DeviceInfo.DeviceInfoBuilder deviceInfoBuilder = null;
                                    if (message.deviceInfo_ != null) {
                                        deviceInfoBuilder = message.deviceInfo_.toBuilder();
                                    }
                                    // The nested message is read with DeviceInfo.PARSER and the
                                    // same registry, so any failure inside it reaches the catch
                                    // blocks below.
                                    message.deviceInfo_ = input.w(DeviceInfo.PARSER, extensionRegistry);
                                    if (deviceInfoBuilder != null) {
                                        deviceInfoBuilder.mergeFromMessage(message.deviceInfo_);
                                        message.deviceInfo_ = deviceInfoBuilder.buildPartial();
                                    }
                                    continue;
                                }
                                case 24:
                                    // Field 3, the only boolean field, is stored as read. writeTo
                                    // emits it only when true.
                                    message.madeWithUnity_ = input.m();
                                    continue;
                                case 34:
                                    // Whatever F() returns is stored unchanged in the Object
                                    // field. The getters accept either a String or a j_2 there,
                                    // and convert a j_2 on first use.
                                    message.sdkVersion_ = input.F();
                                    continue;
                                case 42:
                                    message.appId_ = input.F();
                                    continue;
                                case 50:
                                    // Fields 6 and 7 are read here the same way as the other
                                    // string fields.
                                    message.projectId_ = input.F();
                                    continue;
                                case 58:
                                    message.adUnitId_ = input.F();
                                    continue;
                                case 64:
                                    // Field 8 is stored as a raw number, so values outside
                                    // EventProto.EventType are kept as they arrived.
                                    message.eventType_ = input.p();
                                    continue;
                                case 74: {
                                    // Field 9 follows the same merge-on-repeat pattern as field 2,
                                    // through m2_2's builder. A single occurrence is stored
                                    // directly, because timestamp_ starts null.
                                    m2_2.b_2 timestampBuilder = null;
                                    if (message.timestamp_ != null) {
                                        timestampBuilder = message.timestamp_.toBuilder();
                                    }
                                    message.timestamp_ = input.w(m2_2.e, extensionRegistry);
                                    if (timestampBuilder != null) {
                                        timestampBuilder.f(message.timestamp_);
                                        message.timestamp_ = timestampBuilder.buildPartial();
                                    }
                                    continue;
                                }
                                case 82: {
                                    // The first field 10 entry in this parse replaces whatever
                                    // stringTags_ held with a new map made from the default entry.
                                    // Later entries skip this step because bit 1 is now set.
                                    if ((mutableBits & 1) == 0) {
                                        message.stringTags_ = z0_2.l(StringTagsDefaults.DEFAULT_ENTRY);
                                        mutableBits |= 1;
                                    }
                                    // Each length-delimited field 10 holds one key/value entry,
                                    // read with input.w using DEFAULT_ENTRY.c.f. It is then put
                                    // into the map under its a_6 key with its b value, and under
                                    // the Map.put contract a repeated key keeps the later value.
                                    x0_2 stringTagsEntry = input.w(StringTagsDefaults.DEFAULT_ENTRY.c.f, extensionRegistry);
                                    Map stringTags = message.stringTags_.j();
                                    ((z0_2.c_2) stringTags).put(stringTagsEntry.a_6, stringTagsEntry.b);
                                    continue;
                                }
                                case 90: {
                                    if ((mutableBits & 2) == 0) {
                                        // Field 11 uses the same scheme with bit 2, pairing String
                                        // keys with Integer values.
                                        message.intTags_ = z0_2.l(IntTagsDefaults.DEFAULT_ENTRY);
                                        mutableBits |= 2;
                                    }
                                    x0_2 intTagsEntry = input.w(IntTagsDefaults.DEFAULT_ENTRY.c.f, extensionRegistry);
                                    Map intTags = message.intTags_.j();
                                    ((z0_2.c_2) intTags).put(intTagsEntry.a_6, intTagsEntry.b);
                                    continue;
                                }
                                case 98:
                                    // Fields 12 to 14 are string fields read like field 4. They
                                    // come after the maps because the cases follow field-number
                                    // order.
                                    message.configurationResponseInstanceId_ = input.F();
                                    continue;
                                case 106:
                                    message.sessionId_ = input.F();
                                    continue;
                                case 114:
                                    message.installationId_ = input.F();
                                    continue;
                                default:
                                    // A false return ends the loop the same way as tag 0, and a
                                    // true return goes on reading. Either way, a tag this switch
                                    // does not know never stops the parse by itself.
                                    if (!message.parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                        break;
                                    }
                                    continue;
                            }
                            done = true;
                        } catch (o0_2 e) {
                            // The partly filled message travels with the exception in field a.
                            // mergeFromStream can then still merge the fields read before the
                            // failure.
                            e.a = message;
                            throw e;
                        } catch (IOException e) {
                            // Any other IOException is wrapped in o0_2, so callers catch one
                            // exception type that carries the partial message.
                            o0_2 wrapped = new o0_2(e);
                            wrapped.a = message;
                            throw wrapped;
                        }
                    } catch (Throwable t) {
                        // Runs for every exception, including the two rethrown just above. The
                        // message attached to the exception therefore has its unknown fields set
                        // and makeExtensionsImmutable applied before it leaves.
                        message.unknownFields = unknownFieldsBuilder.build();
                        message.makeExtensionsImmutable();
                        throw t;
                    }
                }
                // The normal exit applies the same two finishing steps as the failure path, then
                // returns the message.
                message.unknownFields = unknownFieldsBuilder.build();
                message.makeExtensionsImmutable();
                return message;
            }
        };

        /**
         * Set to -1 by both constructors. isInitialized replaces it with 1 on first call; no code
         * in this class stores 0.
         */
        public byte memoizedIsInitialized;
        /**
         * Raw enum number. The parser keeps any value, including ones ContextProto.Platform does
         * not define.
         */
        public int platform_;
        /**
         * Null means field 2 is absent. hasDeviceInfo tests this, and getDeviceInfo returns
         * DeviceInfo.DEFAULT_INSTANCE in that case.
         */
        public DeviceInfo deviceInfo_;
        /**
         * False by default and written only when true.
         */
        public boolean madeWithUnity_;
        /**
         * Each volatile string field holds either a String or a j_2. Getters store the String
         * form, while writeTo and getSerializedSize store the j_2 form. Volatile makes each
         * swapped reference visible to other threads that read the field.
         */
        public volatile Object sdkVersion_;
        public volatile Object appId_;
        public volatile Object projectId_;
        public volatile Object adUnitId_;
        /**
         * Raw number for field 8. writeTo compares it with EVENT_TYPE_UNKNOWN's number, and
         * mergeFromMessage compares it with 0.
         */
        public int eventType_;
        /**
         * Null means field 9 is absent. See hasTimestamp and getTimestamp.
         */
        public m2_2 timestamp_;
        /**
         * Null in a default-constructed message until a field 10 entry is parsed. Code reads it
         * through internalGetStringTags so the null case is handled in one place.
         */
        public z0_2<String, String> stringTags_;

        /**
         * Returns z0_2.e of the default entry instead of the null field. As a result, equals,
         * hashCode, writeTo, getSerializedSize and mergeFromMessage always get a map object.
         */
        public final z0_2<String, String> internalGetStringTags() {
            if (this.stringTags_ == null) {
                return z0_2.e(
                        EventHeader.StringTagsDefaults.DEFAULT_ENTRY);
            } else {
                return this.stringTags_;
            }
        }

        /**
         * Map for field 11 with Integer values. It may be null in the same way as stringTags_.
         */
        public z0_2<String, Integer> intTags_;

        /**
         * Same null handling as internalGetStringTags, using IntTagsDefaults' entry.
         */
        public final z0_2<String, Integer> internalGetIntTags() {
            if (this.intTags_ == null) {
                return z0_2.e(
                        EventHeader.IntTagsDefaults.DEFAULT_ENTRY);
            } else {
                return this.intTags_;
            }
        }

        /**
         * Fields 12 to 14 follow the same String-or-j_2 rule as the other string fields.
         */
        public volatile Object configurationResponseInstanceId_;
        public volatile Object sessionId_;
        public volatile Object installationId_;

        /**
         * Builder path: the superclass takes the builder, and buildPartial then assigns every
         * field. That is why no defaults are set here apart from the memo byte.
         */
        public
        EventHeader(l0_2.b_2<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        /**
         * Default-constructor path, used by DEFAULT_INSTANCE, the parser and newInstance. Message
         * fields and maps stay null and read as defaults through the accessors.
         */
        public EventHeader() {
            this.memoizedIsInitialized = -1;
            this.platform_ = 0;
            this.sdkVersion_ = "";
            this.appId_ = "";
            this.projectId_ = "";
            this.adUnitId_ = "";
            this.eventType_ = 0;
            this.configurationResponseInstanceId_ = "";
            this.sessionId_ = "";
            this.installationId_ = "";
        }

        /**
         * Ignores its argument and returns a new default-constructed EventHeader.
         */
        @Override
        public Object newInstance(
                l0_2.g_2 unused) {
            return new EventHeader();
        }

        @Override
        public final r2_2 getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Tri-state cache: 1 and 0 return at once, and any other value, such as the constructors'
         * -1, is replaced by 1. EventHeader has no check that could fail.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            } else if (isInitialized == 0) {
                return false;
            } else {
                this.memoizedIsInitialized = (byte) 1;
                return true;
            }
        }

        /**
         * Writes the set fields in ascending field number, then the unknown fields, which matches
         * the tags the parser switches on. A field equal to its default is not written: an enum at
         * its UNKNOWN number, false, an empty string, or a null message. Because the parser starts
         * from the same defaults, a skipped field reads back the same after a round trip.
         */
        @Override
        public void writeTo(
                m_2 output)
                throws IOException {
            if (this.platform_ != ContextProto.Platform.PLATFORM_UNKNOWN.getNumber()) {
                output.U(1, this.platform_);
            }

            // getDeviceInfo returns deviceInfo_ itself here, because the field was just checked to
            // be non-null.
            if (this.deviceInfo_ != null) {
                output.W(2, this.getDeviceInfo());
            }

            // Written only when true, since false is the default the parser starts from.
            if (this.madeWithUnity_) {
                output.L(3, this.madeWithUnity_);
            }

            // String fields are cached as byte strings before being written
            Object ref = this.sdkVersion_;
            j_2 bytes;
            if (ref instanceof String) {
                bytes = j_2.q((String) ref);
                this.sdkVersion_ = bytes;
            } else {
                bytes = (j_2) ref;
            }
            // Emptiness is tested on the j_2 form, after the field has been switched to it. This
            // switch-then-test step repeats for every string field below.
            if (!bytes.isEmpty()) {
                l0_2.writeString(output, 4, this.sdkVersion_);
            }

            ref = this.appId_;
            if (ref instanceof String) {
                bytes = j_2.q((String) ref);
                this.appId_ = bytes;
            } else {
                bytes = (j_2) ref;
            }
            if (!bytes.isEmpty()) {
                l0_2.writeString(output, 5, this.appId_);
            }

            ref = this.projectId_;
            if (ref instanceof String) {
                bytes = j_2.q((String) ref);
                this.projectId_ = bytes;
            } else {
                bytes = (j_2) ref;
            }
            if (!bytes.isEmpty()) {
                l0_2.writeString(output, 6, this.projectId_);
            }

            ref = this.adUnitId_;
            if (ref instanceof String) {
                bytes = j_2.q((String) ref);
                this.adUnitId_ = bytes;
            } else {
                bytes = (j_2) ref;
            }
            if (!bytes.isEmpty()) {
                l0_2.writeString(output, 7, this.adUnitId_);
            }

            // Field 8 is skipped when it equals EVENT_TYPE_UNKNOWN's number, like platform_ above.
            if (this.eventType_ != EventProto.EventType.EVENT_TYPE_UNKNOWN.getNumber()) {
                output.U(8, this.eventType_);
            }

            // getTimestamp returns timestamp_ itself here, since it was just checked to be
            // non-null.
            if (this.timestamp_ != null) {
                output.W(9, this.getTimestamp());
            }

            // Map fields 10 and 11 are written through l0_2.serializeStringMapTo with their
            // default entries and field numbers. getSerializedSize sizes them as one entry message
            // per key, so any change here needs a matching change there.
            l0_2.serializeStringMapTo(output,
                    this.internalGetStringTags(), EventHeader.StringTagsDefaults.DEFAULT_ENTRY, 10);
            l0_2.serializeStringMapTo(output,
                    this.internalGetIntTags(), EventHeader.IntTagsDefaults.DEFAULT_ENTRY, 11);

            ref = this.configurationResponseInstanceId_;
            if (ref instanceof String) {
                bytes = j_2.q((String) ref);
                this.configurationResponseInstanceId_ = bytes;
            } else {
                bytes = (j_2) ref;
            }
            if (!bytes.isEmpty()) {
                l0_2.writeString(output, 12, this.configurationResponseInstanceId_);
            }

            ref = this.sessionId_;
            if (ref instanceof String) {
                bytes = j_2.q((String) ref);
                this.sessionId_ = bytes;
            } else {
                bytes = (j_2) ref;
            }
            if (!bytes.isEmpty()) {
                l0_2.writeString(output, 13, this.sessionId_);
            }

            ref = this.installationId_;
            if (ref instanceof String) {
                bytes = j_2.q((String) ref);
                this.installationId_ = bytes;
            } else {
                bytes = (j_2) ref;
            }
            if (!bytes.isEmpty()) {
                l0_2.writeString(output, 14, this.installationId_);
            }

            // Unknown fields gathered during parsing are written last, after every known field.
            this.unknownFields.writeTo(output);
        }

        /**
         * Computes the byte count writeTo produces, field by field under the same skip-if-default
         * rules. The result is stored in memoizedSize, and the code treats -1 as not yet computed.
         */
        @Override
        public int getSerializedSize() {
            // A cached size is returned without looking at the fields again.
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if (this.platform_ != ContextProto.Platform.PLATFORM_UNKNOWN.getNumber()) {
                    // m_2.g is given the field number and the raw value, in the same way output.U
                    // is in writeTo.
                    size += m_2.g(1, this.platform_);
                }

                if (this.deviceInfo_ != null) {
                    // Nested messages are sized through m_2.r with their field number, matching
                    // output.W in writeTo.
                    size += m_2.r(2, this.getDeviceInfo());
                }

                if (this.madeWithUnity_) {
                    size += m_2.c(3, this.madeWithUnity_);
                }

                Object ref = this.sdkVersion_;
                j_2 bytes;
                if (ref instanceof String) {
                    // Uses the same String-to-j_2 switch as writeTo. Sizing a message therefore
                    // also leaves its string fields in j_2 form until a getter reads them.
                    bytes = j_2.q((String) ref);
                    this.sdkVersion_ = bytes;
                } else {
                    bytes = (j_2) ref;
                }
                if (!bytes.isEmpty()) {
                    size += l0_2.computeStringSize(4, this.sdkVersion_);
                }

                ref = this.appId_;
                if (ref instanceof String) {
                    bytes = j_2.q((String) ref);
                    this.appId_ = bytes;
                } else {
                    bytes = (j_2) ref;
                }
                if (!bytes.isEmpty()) {
                    size += l0_2.computeStringSize(5, this.appId_);
                }

                ref = this.projectId_;
                if (ref instanceof String) {
                    bytes = j_2.q((String) ref);
                    this.projectId_ = bytes;
                } else {
                    bytes = (j_2) ref;
                }
                if (!bytes.isEmpty()) {
                    size += l0_2.computeStringSize(6, this.projectId_);
                }

                ref = this.adUnitId_;
                if (ref instanceof String) {
                    bytes = j_2.q((String) ref);
                    this.adUnitId_ = bytes;
                } else {
                    bytes = (j_2) ref;
                }
                if (!bytes.isEmpty()) {
                    size += l0_2.computeStringSize(7, this.adUnitId_);
                }

                if (this.eventType_ != EventProto.EventType.EVENT_TYPE_UNKNOWN.getNumber()) {
                    size += m_2.g(8, this.eventType_);
                }

                if (this.timestamp_ != null) {
                    size += m_2.r(9, this.getTimestamp());
                }

                // Each map entry is sized by building an entry message from the default entry's
                // builder, with e(key) and f(value), and sizing it as field 10. A map with no
                // entries adds nothing; two tags add the sizes of two entry messages.
                for (Map.Entry entry : this.internalGetStringTags().h().entrySet()) {
                    x0_2.b_2 stringTags = EventHeader.StringTagsDefaults.DEFAULT_ENTRY.newBuilderForType();
                    stringTags.e(entry.getKey());
                    stringTags.f(entry.getValue());
                    size += m_2.r(10, stringTags.build());
                }

                // Field 11 entries are sized the same way, with their Integer values.
                for (Map.Entry entry : this.internalGetIntTags().h().entrySet()) {
                    x0_2.b_2 intTags = EventHeader.IntTagsDefaults.DEFAULT_ENTRY.newBuilderForType();
                    intTags.e(entry.getKey());
                    intTags.f(entry.getValue());
                    size += m_2.r(11, intTags.build());
                }

                ref = this.configurationResponseInstanceId_;
                if (ref instanceof String) {
                    bytes = j_2.q((String) ref);
                    this.configurationResponseInstanceId_ = bytes;
                } else {
                    bytes = (j_2) ref;
                }
                if (!bytes.isEmpty()) {
                    size += l0_2.computeStringSize(12, this.configurationResponseInstanceId_);
                }

                ref = this.sessionId_;
                if (ref instanceof String) {
                    bytes = j_2.q((String) ref);
                    this.sessionId_ = bytes;
                } else {
                    bytes = (j_2) ref;
                }
                if (!bytes.isEmpty()) {
                    size += l0_2.computeStringSize(13, this.sessionId_);
                }

                ref = this.installationId_;
                if (ref instanceof String) {
                    bytes = j_2.q((String) ref);
                    this.installationId_ = bytes;
                } else {
                    bytes = (j_2) ref;
                }
                if (!bytes.isEmpty()) {
                    size += l0_2.computeStringSize(14, this.installationId_);
                }

                // Unknown fields are added last, matching writeTo, and the total is cached before
                // it is returned.
                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        /**
         * Compares field by field through the getters, so string fields are compared as the
         * Strings the getters produce, whatever form they were stored in. Objects of any other
         * type go to super.equals.
         */
        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof EventHeader)) {
                return super.equals(obj);
            } else {
                EventHeader other = (EventHeader)obj;
                if (this.platform_ != other.platform_) {
                    return false;
                } else if (this.hasDeviceInfo() != other.hasDeviceInfo()) {
                    return false;
                } else if (this.hasDeviceInfo() && !this.getDeviceInfo().equals(other.getDeviceInfo())) {
                    return false;
                } else if (this.madeWithUnity_ != other.madeWithUnity_) {
                    return false;
                } else if (!this.getSdkVersion().equals(other.getSdkVersion())) {
                    return false;
                } else if (!this.getAppId().equals(other.getAppId())) {
                    return false;
                } else if (!this.getProjectId().equals(other.getProjectId())) {
                    return false;
                } else if (!this.getAdUnitId().equals(other.getAdUnitId())) {
                    return false;
                } else if (this.eventType_ != other.eventType_) {
                    return false;
                } else if (this.hasTimestamp() != other.hasTimestamp()) {
                    return false;
                } else if (this.hasTimestamp() && !this.getTimestamp().equals(other.getTimestamp())) {
                    // Maps are compared through internalGetStringTags and internalGetIntTags, so a
                    // null map field never reaches equals.
                    return false;
                } else if (!this.internalGetStringTags().equals(other.internalGetStringTags())) {
                    return false;
                } else if (!this.internalGetIntTags().equals(other.internalGetIntTags())) {
                    return false;
                } else if (!this.getConfigurationResponseInstanceId().equals(other.getConfigurationResponseInstanceId())) {
                    return false;
                } else if (!this.getSessionId().equals(other.getSessionId())) {
                    return false;
                } else if (!this.getInstallationId().equals(other.getInstallationId())) {
                    return false;
                } else {
                    // Unknown fields count as well: two messages with equal known fields but
                    // different unknown data are not equal.
                    return !this.unknownFields.equals(other.unknownFields) ? false : true;
                }
            }
        }

        /**
         * memoizedHashCode 0 means not yet computed, so a hash that happens to be 0 is recomputed
         * on each call. Equal messages give equal hashes because each step uses the same getters
         * that equals compares.
         */
        @Override
        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                // Starts from 41 and adds 19 times the descriptor's hash. Each field then mixes in
                // 37 times the running value plus its number, then 53 times that plus its value.
                // With descriptor hash d, the first steps give 779 + d, then 37 * (779 + d) + 1.
                // Int overflow wraps.
                int hash = 41;
                hash = 19 * hash + EventHeaderProto.eventHeaderDescriptor.hashCode();
                hash = 37 * hash + 1;
                hash = 53 * hash + this.platform_;
                // Message fields change the hash only when present, so an absent DeviceInfo adds
                // nothing. HashCombiner.combine is given the running hash, the 37 and 53
                // multipliers and the field number.
                if (this.hasDeviceInfo()) {
                    hash = HashCombiner.combine(hash, 37, 2, 53) + this.getDeviceInfo().hashCode();
                }

                hash = HashCombiner.combine(hash, 37, 3, 53);
                // The boolean field adds the int that n0_2.a returns for it.
                hash = hash + n0_2.a(
                        this.madeWithUnity_);
                hash = 37 * hash + 4;
                hash = 53 * hash + this.getSdkVersion().hashCode();
                hash = 37 * hash + 5;
                hash = 53 * hash + this.getAppId().hashCode();
                hash = 37 * hash + 6;
                hash = 53 * hash + this.getProjectId().hashCode();
                hash = 37 * hash + 7;
                hash = 53 * hash + this.getAdUnitId().hashCode();
                hash = 37 * hash + 8;
                hash = 53 * hash + this.eventType_;
                if (this.hasTimestamp()) {
                    hash = HashCombiner.combine(hash, 37, 9, 53) + this.getTimestamp().hashCode();
                }

                // A map adds to the hash only when it has entries, so a null map and an empty one
                // both leave the hash unchanged.
                if (!this.internalGetStringTags().h().isEmpty()) {
                    hash = HashCombiner.combine(hash, 37, 10, 53) + this.internalGetStringTags().hashCode();
                }

                if (!this.internalGetIntTags().h().isEmpty()) {
                    hash = HashCombiner.combine(hash, 37, 11, 53) + this.internalGetIntTags().hashCode();
                }

                hash = HashCombiner.combine(hash, 37, 12, 53) + this.getConfigurationResponseInstanceId().hashCode();
                hash = 37 * hash + 13;
                hash = 53 * hash + this.getSessionId().hashCode();
                hash = 37 * hash + 14;
                hash = 53 * hash + this.getInstallationId().hashCode();
                // Unknown fields join with multiplier 29, and then the result is cached.
                hash = 29 * hash + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        /**
         * The default instance has nothing to merge, so it gets a plain new builder. Any other
         * message is merged into a new builder, which by mergeFromMessage's skip rules takes all
         * of its non-default fields.
         */
        @Override
        public EventHeader.EventHeaderBuilder toBuilder() {
            return this == DEFAULT_INSTANCE ? new EventHeader.EventHeaderBuilder() : (new EventHeader.EventHeaderBuilder()).mergeFromMessage(this);
        }

        /**
         * Returns the shared table after passing it the message and builder classes on every call.
         * The builder's override does the same.
         */
        @Override
        public l0_2.f_2 internalGetFieldAccessorTable() {
            l0_2.f_2 ref = EventHeaderProto.eventHeaderAccessorTable;
            ref.c(EventHeader.class, EventHeader.EventHeaderBuilder.class);
            return ref;
        }

        /**
         * Always starts from DEFAULT_INSTANCE.toBuilder, which returns a new empty builder.
         */
        @Override
        public f1_2.a_2 newBuilderForType() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * The parent given here goes to the new builder's super constructor.
         */
        @Override
        public f1_2.a_2 newBuilderForType(l0_2.c_2 parent) {
            return new EventHeader.EventHeaderBuilder(parent);
        }

        /**
         * Presence is the only way to tell an unset DeviceInfo from one equal to the default,
         * since getDeviceInfo returns DEFAULT_INSTANCE when the field is unset.
         */
        public boolean hasDeviceInfo() {
            return this.deviceInfo_ != null;
        }

        /**
         * Same role for timestamp_, whose getter returns m2_2.d when the field is unset.
         */
        public boolean hasTimestamp() {
            return this.timestamp_ != null;
        }

        @Override
        public f1_2
        getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public i1_2 getDefaultInstanceForType_2() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Converts a stored j_2 with y() and stores the resulting String, so later calls return it
         * directly. writeTo or getSerializedSize may switch the field back to j_2, and then the
         * next call converts again. Every string getter below follows this scheme.
         */
        public String getConfigurationResponseInstanceId() {
            Object ref = this.configurationResponseInstanceId_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                j_2 bs = (j_2)ref;
                String s = bs.y();
                this.configurationResponseInstanceId_ = s;
                return s;
            }
        }

        public String getProjectId() {
            Object ref = this.projectId_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                j_2 bs = (j_2)ref;
                String s = bs.y();
                this.projectId_ = s;
                return s;
            }
        }

        public String getAdUnitId() {
            Object ref = this.adUnitId_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                j_2 bs = (j_2)ref;
                String s = bs.y();
                this.adUnitId_ = s;
                return s;
            }
        }

        /**
         * Returns m2_2.d rather than null when field 9 is absent.
         */
        public m2_2 getTimestamp() {
            return this.timestamp_ == null ? m2_2.d : this.timestamp_;
        }

        public String getAppId() {
            Object ref = this.appId_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                j_2 bs = (j_2)ref;
                String s = bs.y();
                this.appId_ = s;
                return s;
            }
        }

        public String getInstallationId() {
            Object ref = this.installationId_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                j_2 bs = (j_2)ref;
                String s = bs.y();
                this.installationId_ = s;
                return s;
            }
        }

        /**
         * Never returns null: DEFAULT_INSTANCE is returned when field 2 is absent.
         */
        public DeviceInfo getDeviceInfo() {
            return this.deviceInfo_ == null ? DeviceInfo.DEFAULT_INSTANCE : this.deviceInfo_;
        }

        @Override
        public v1_2<EventHeader> getParserForType() {
            return PARSER;
        }

        public String getSdkVersion() {
            Object ref = this.sdkVersion_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                j_2 bs = (j_2)ref;
                String s = bs.y();
                this.sdkVersion_ = s;
                return s;
            }
        }

        public String getSessionId() {
            Object ref = this.sessionId_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                j_2 bs = (j_2)ref;
                String s = bs.y();
                this.sessionId_ = s;
                return s;
            }
        }

        /**
         * Map lookup by field number. Only 10 and 11 are map fields; any other number throws a
         * RuntimeException whose message names the number.
         */
        @Override
        public z0_2 internalGetMapField(
                int number) {
            switch(number) {
                case 10:
                    return this.internalGetStringTags();
                case 11:
                    return this.internalGetIntTags();
                default:
                    throw new RuntimeException(StringConcat.concat("Invalid map field number: ", number));
            }
        }

        /**
         * Default entry for field 11, made with key kind STRING and value kind UINT32 with default
         * value 0, tied to intTagsDescriptor. The parser, getSerializedSize, writeTo and the
         * builder all use it as the template for the integer tag map.
         */
        public static final class IntTagsDefaults {
            public static final x0_2<String, Integer> DEFAULT_ENTRY;

            static {
                DEFAULT_ENTRY = x0_2.c(
                        EventHeaderProto.intTagsDescriptor,
                        y2_2.b_2.STRING,
                        "",
                        y2_2.b_2.UINT32,
                        0);
            }
        }

        /**
         * Default entry for field 10, with STRING keys and STRING values, tied to
         * stringTagsDescriptor. It plays the same template role for the string tag map.
         */
        public static final class StringTagsDefaults {
            public static final x0_2<String, String> DEFAULT_ENTRY;

            static {
                DEFAULT_ENTRY = x0_2.c(
                        EventHeaderProto.stringTagsDescriptor,
                        y2_2.b_2.STRING,
                        "",
                        y2_2.b_2.STRING,
                        "");
            }
        }

        /**
         * Mutable counterpart of EventHeader: its fields hold pending values, changes call
         * onChanged, and buildPartial moves the values into a new EventHeader. Map objects are
         * shared with the built message, and the map's a flag guards later changes.
         */
        public static final class EventHeaderBuilder extends l0_2.b_2 implements l1_2 {
            public int platform_;
            public DeviceInfo deviceInfo_;
            public boolean madeWithUnity_;
            /**
             * Builder string fields are plain Object fields and hold whichever form
             * mergeFromMessage or the constructors assigned.
             */
            public Object sdkVersion_;
            public Object appId_;
            public Object projectId_;
            public Object adUnitId_;
            public int eventType_;
            public m2_2 timestamp_;
            public z0_2<String, String> stringTags_;
            public z0_2<String, Integer> intTags_;
            public Object configurationResponseInstanceId_;
            public Object sessionId_;
            public Object installationId_;

            /**
             * Returns a map that may be changed. It creates the map on first use. If the map's a
             * flag is false, which buildPartial sets after handing the map to a built message, it
             * replaces the builder's reference with what d() returns before returning it.
             * onChanged runs first, even if the caller then changes nothing.
             */
            public final z0_2<String, String> getMutableStringTags() {
                this.onChanged();
                if (this.stringTags_ == null) {
                    this.stringTags_ = z0_2.l(
                            EventHeaderProto.EventHeader.StringTagsDefaults.DEFAULT_ENTRY);
                }

                if (!this.stringTags_.a) {
                    this.stringTags_ = this.stringTags_.d();
                }

                return this.stringTags_;
            }

            @Override
            public l0_2.f_2
            internalGetFieldAccessorTable() {
                l0_2.f_2 ref = EventHeaderProto.eventHeaderAccessorTable;
                ref.c(EventHeader.class, EventHeader.EventHeaderBuilder.class);
                return ref;
            }

            /**
             * Read-only map access: a null field gives z0_2.e of the default entry and does not
             * create a map, unlike internalGetMutableMapField.
             */
            @Override
            public z0_2 internalGetMapField(
                    int number) {
                switch(number) {
                    case 10:
                        return this.stringTags_ == null ? z0_2.e(
                                EventHeaderProto.EventHeader.StringTagsDefaults.DEFAULT_ENTRY) : this.stringTags_;
                    case 11:
                        return this.intTags_ == null ? z0_2.e(
                                EventHeaderProto.EventHeader.IntTagsDefaults.DEFAULT_ENTRY) : this.intTags_;
                    default:
                        throw new RuntimeException(StringConcat.concat("Invalid map field number: ", number));
                }
            }

            /**
             * Mutable access routed through getMutableStringTags and getMutableIntTags, so the
             * a-flag check and onChanged always run. Other numbers throw as in the read-only
             * version.
             */
            @Override
            public z0_2 internalGetMutableMapField(
                    int number) {
                switch(number) {
                    case 10:
                        return this.getMutableStringTags();
                    case 11:
                        return this.getMutableIntTags();
                    default:
                        throw new RuntimeException(StringConcat.concat("Invalid map field number: ", number));
                }
            }

            public final z0_2<String, Integer> getMutableIntTags() {
                this.onChanged();
                if (this.intTags_ == null) {
                    this.intTags_ = z0_2.l(
                            EventHeaderProto.EventHeader.IntTagsDefaults.DEFAULT_ENTRY);
                }

                if (!this.intTags_.a) {
                    this.intTags_ = this.intTags_.d();
                }

                return this.intTags_;
            }

            /**
             * An EventHeader is merged with the field rules in mergeFromMessage. Any other message
             * goes to the superclass's generic merge.
             */
            @Override
            public q6.a_2.a_3 mergeFrom(f1_2 other) {
                if (other instanceof EventHeader) {
                    this.mergeFromMessage((EventHeader)other);
                } else {
                    super.mergeFrom(other);
                }
                return this;
            }

            /**
             * Start values match EventHeader's default constructor; deviceInfo_, timestamp_ and
             * both maps start null.
             */
            public EventHeaderBuilder() {
                EventHeader defaultInstance = EventHeader.DEFAULT_INSTANCE;
                this.platform_ = 0;
                this.sdkVersion_ = "";
                this.appId_ = "";
                this.projectId_ = "";
                this.adUnitId_ = "";
                this.eventType_ = 0;
                this.configurationResponseInstanceId_ = "";
                this.sessionId_ = "";
                this.installationId_ = "";
            }

            /**
             * Same start values, with the parent handed to the superclass.
             */
            public EventHeaderBuilder(l0_2.c_2 parent) {
                super(parent);
                EventHeader defaultInstance = EventHeader.DEFAULT_INSTANCE;
                this.platform_ = 0;
                this.sdkVersion_ = "";
                this.appId_ = "";
                this.projectId_ = "";
                this.adUnitId_ = "";
                this.eventType_ = 0;
                this.configurationResponseInstanceId_ = "";
                this.sessionId_ = "";
                this.installationId_ = "";
            }

            /**
             * This override and the ones like it only call the superclass and cast the result to
             * EventHeaderBuilder. The paired setRepeatedField variants both call
             * setRepeatedField_2.
             */
            @Override
            public l0_2.b_2 addRepeatedField(
                    s_2.g_2 field, Object value) {
                return (EventHeader.EventHeaderBuilder)super.addRepeatedField(field, value);
            }

            @Override
            public l0_2.b_2 setRepeatedField_2(
                    s_2.g_2 field, int index, Object value) {
                return (EventHeader.EventHeaderBuilder)super.setRepeatedField_2(field, index, value);
            }

            @Override
            public f1_2.a_2 setRepeatedField(
                    s_2.g_2 field, int index, Object value) {
                return (EventHeader.EventHeaderBuilder)super.setRepeatedField_2(field, index, value);
            }

            @Override
            public l0_2.b_2 setField(
                    s_2.g_2 field, Object value) {
                return (EventHeader.EventHeaderBuilder)super.setField(field, value);
            }

            /**
             * Each field of other replaces this builder's value only when it is not the default
             * (0, false, an empty string, or an absent message), so merging never clears a field.
             * Example: a builder with platform_ 2 keeps 2 when other has 0, and takes 3 when other
             * has 3. Message fields merge recursively, and unknown fields go through
             * mergeUnknownFields_2.
             */
            public EventHeaderBuilder mergeFromMessage(EventHeader other) {
                // The default instance holds nothing to merge, so the method returns at once
                // without calling onChanged.
                if (other == EventHeader.DEFAULT_INSTANCE) {
                    return this;
                } else {
                    if (other.platform_ != 0) {
                        this.platform_ = other.platform_;
                        this.onChanged();
                    }

                    // When the builder already has a DeviceInfo, a new builder merges the old
                    // value and then the incoming one. Incoming non-empty fields win and the other
                    // fields keep their old values; otherwise the incoming message is taken as is.
                    if (other.hasDeviceInfo()) {
                        DeviceInfo deviceInfo = other.getDeviceInfo();
                        if (this.deviceInfo_ != null) {
                            DeviceInfo.DeviceInfoBuilder builder = DeviceInfo.DEFAULT_INSTANCE.toBuilder();
                            builder.mergeFromMessage(this.deviceInfo_);
                            builder.mergeFromMessage(deviceInfo);
                            deviceInfo = builder.buildPartial();
                        }
                        this.deviceInfo_ = deviceInfo;
                        this.onChanged();
                    }

                    if (other.madeWithUnity_) {
                        this.madeWithUnity_ = other.madeWithUnity_;
                        this.onChanged();
                    }

                    // getSdkVersion has just stored the String form in other.sdkVersion_, so the
                    // String is what gets assigned here. The same holds for each string field
                    // below.
                    if (!other.getSdkVersion().isEmpty()) {
                        this.sdkVersion_ = other.sdkVersion_;
                        this.onChanged();
                    }

                    if (!other.getAppId().isEmpty()) {
                        this.appId_ = other.appId_;
                        this.onChanged();
                    }

                    if (!other.getProjectId().isEmpty()) {
                        this.projectId_ = other.projectId_;
                        this.onChanged();
                    }

                    if (!other.getAdUnitId().isEmpty()) {
                        this.adUnitId_ = other.adUnitId_;
                        this.onChanged();
                    }

                    if (other.eventType_ != 0) {
                        this.eventType_ = other.eventType_;
                        this.onChanged();
                    }

                    // Merges the same way as DeviceInfo, through m2_2.a and that builder's f.
                    // Without an existing timestamp, the incoming one is taken as is.
                    if (other.hasTimestamp()) {
                        m2_2 timestamp = other.getTimestamp();
                        if (this.timestamp_ != null) {
                            m2_2.b_2 builder = m2_2.a(this.timestamp_);
                            builder.f(timestamp);
                            timestamp = builder.buildPartial();
                        }
                        this.timestamp_ = timestamp;
                        this.onChanged();
                    }

                    // Other's map entries are handed to k on this builder's mutable maps. Calling
                    // the mutable accessors here also runs onChanged and creates the builder's
                    // maps, even when other has no entries.
                    this.getMutableStringTags().k(other.internalGetStringTags());
                    this.getMutableIntTags().k(other.internalGetIntTags());
                    if (!other.getConfigurationResponseInstanceId().isEmpty()) {
                        this.configurationResponseInstanceId_ = other.configurationResponseInstanceId_;
                        this.onChanged();
                    }

                    if (!other.getSessionId().isEmpty()) {
                        this.sessionId_ = other.sessionId_;
                        this.onChanged();
                    }

                    if (!other.getInstallationId().isEmpty()) {
                        this.installationId_ = other.installationId_;
                        this.onChanged();
                    }

                    // onChanged runs once more at the end, whichever fields changed.
                    super.mergeUnknownFields_2(other.unknownFields);
                    this.onChanged();
                    return this;
                }
            }

            /**
             * Parses a whole message and merges it into this builder. If parsing fails with o0_2,
             * the partial message carried in e.a is merged in the finally block before the value
             * from e.j() is thrown. Fields read before the failure therefore still land in the
             * builder.
             */
            public EventHeaderBuilder mergeFromStream(
                    k_2 input, z_2 extensionRegistry) throws IOException {
                EventHeader parsedMessage = null;

                try {
                    parsedMessage = EventHeader.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (o0_2 e) {
                    parsedMessage = (EventHeader) e.a;
                    // The finally block runs after this throw expression is evaluated and before
                    // the exception leaves the method.
                    throw e.j();
                } finally {
                    // Stays null when the parser threw something other than o0_2, and then nothing
                    // is merged.
                    if (parsedMessage != null) {
                        this.mergeFromMessage(parsedMessage);
                    }

                }

                return this;
            }

            /**
             * Moves every field into a new EventHeader by reference, and string fields keep
             * whichever form the builder held. Null maps are replaced with z0_2.e of the default
             * entry, so the result never holds a null map.
             */
            @Override
            public EventHeader buildPartial() {
                EventHeader result = new EventHeader(this);
                result.platform_ = this.platform_;
                result.deviceInfo_ = this.deviceInfo_;
                result.madeWithUnity_ = this.madeWithUnity_;
                result.sdkVersion_ = this.sdkVersion_;
                result.appId_ = this.appId_;
                result.projectId_ = this.projectId_;
                result.adUnitId_ = this.adUnitId_;
                result.eventType_ = this.eventType_;
                result.timestamp_ = this.timestamp_;
                // The map object is shared with the result, and its a flag is cleared. A later
                // getMutableStringTags then replaces the builder's reference instead of returning
                // this same object.
                z0_2<String, String> stringTags = this.stringTags_;
                if (stringTags == null) {
                    stringTags = z0_2.e(EventHeader.StringTagsDefaults.DEFAULT_ENTRY);
                }
                result.stringTags_ = stringTags;
                stringTags.a = false;
                // Same sharing and flag step for the integer tag map.
                z0_2<String, Integer> intTags = this.intTags_;
                if (intTags == null) {
                    intTags = z0_2.e(EventHeader.IntTagsDefaults.DEFAULT_ENTRY);
                }
                result.intTags_ = intTags;
                intTags.a = false;
                result.configurationResponseInstanceId_ = this.configurationResponseInstanceId_;
                result.sessionId_ = this.sessionId_;
                result.installationId_ = this.installationId_;
                this.onBuilt();
                return result;
            }

            /**
             * Runs buildPartial and then the isInitialized check. It throws the exception that
             * newUninitializedMessageException returns if the result reports that it is not
             * initialized.
             */
            @Override
            public EventHeader build() {
                EventHeader result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw q6.a_2.a_3.newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            @Override
            public f1_2 getDefaultInstanceForType() {
                return EventHeader.DEFAULT_INSTANCE;
            }

            @Override
            public i1_2 getDefaultInstanceForType_2() {
                return EventHeader.DEFAULT_INSTANCE;
            }

            /**
             * Both the builder and the message rely on the static descriptor being set, which
             * happens when EventHeaderProto initializes.
             */
            @Override
            public s_2.b_2 getDescriptorForType() {
                return EventHeaderProto.eventHeaderDescriptor;
            }

            @Override
            public l0_2.b_2 clearField(
                    s_2.g_2 field) {
                return (EventHeader.EventHeaderBuilder)super.clearField(field);
            }

            @Override
            public l0_2.b_2 clearOneof_2(s_2.k_2 oneof) {
                return (EventHeader.EventHeaderBuilder)super.clearOneof_2(oneof);
            }

            @Override
            public f1_2.a_2 clearOneof(s_2.k_2 oneof) {
                return (EventHeader.EventHeaderBuilder)super.clearOneof_2(oneof);
            }

            @Override
            public l0_2.b_2 setUnknownFields(
                    r2_2 unknownFields) {
                return (EventHeader.EventHeaderBuilder)super.setUnknownFields(unknownFields);
            }

            @Override
            public l0_2.b_2 mergeUnknownFields_2(
                    r2_2 unknownFields) {
                return (EventHeader.EventHeaderBuilder)super.mergeUnknownFields_2(unknownFields);
            }

            @Override
            public f1_2.a_2 mergeUnknownFields(
                    r2_2 unknownFields) {
                return (EventHeader.EventHeaderBuilder)super.mergeUnknownFields_2(unknownFields);
            }

            /**
             * Each clone variant calls the superclass clone_4 and casts the result to
             * EventHeaderBuilder.
             */
            @Override
            public q6.b_2.a_2 clone_2() {
                return (EventHeader.EventHeaderBuilder)super.clone_4();
            }

            @Override
            public l0_2.b_2 clone_4() {
                return (EventHeader.EventHeaderBuilder)super.clone_4();
            }

            @Override
            public f1_2.a_2 clone() {
                return (EventHeader.EventHeaderBuilder)super.clone_4();
            }

            @Override
            public i1_2.a_2 clone_3() {
                return (EventHeader.EventHeaderBuilder)super.clone_4();
            }

            /**
             * Each clear variant calls resetFields and returns this builder.
             */
            @Override
            public q6.a_2.a_3 clear_3() {
                this.resetFields();
                return this;
            }

            @Override
            public f1_2.a_2 clear() {
                this.resetFields();
                return this;
            }

            @Override
            public i1_2.a_2 clear_2() {
                this.resetFields();
                return this;
            }

            @Override
            public l0_2.b_2 clear_4() {
                this.resetFields();
                return this;
            }

            /**
             * Runs the superclass clear first, then restores the constructor values, and message
             * fields go back to null. Maps are reached through getMutableStringTags and
             * getMutableIntTags, so onChanged and the a-flag check run before a() is called on
             * each map.
             */
            public EventHeader.EventHeaderBuilder resetFields() {
                super.clear_4();
                this.platform_ = 0;
                this.deviceInfo_ = null;
                this.madeWithUnity_ = false;
                this.sdkVersion_ = "";
                this.appId_ = "";
                this.projectId_ = "";
                this.adUnitId_ = "";
                this.eventType_ = 0;
                this.timestamp_ = null;
                this.getMutableStringTags().a();
                this.getMutableIntTags().a();
                this.configurationResponseInstanceId_ = "";
                this.sessionId_ = "";
                this.installationId_ = "";
                return this;
            }

            /**
             * No field is required, so the builder always reports that it is initialized.
             */
            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * This mergeFrom overload and the two after it delegate to mergeFromStream and return
             * this builder.
             */
            @Override
            public q6.a_2.a_3 mergeFrom_13(k_2 input, z_2 extensionRegistry) throws IOException {
                this.mergeFromStream(input, extensionRegistry);
                return this;
            }

            @Override
            public q6.b_2.a_2 mergeFrom_11(k_2 input, z_2 extensionRegistry) throws IOException {
                this.mergeFromStream(input, extensionRegistry);
                return this;
            }

            @Override
            public f1_2.a_2 mergeFrom(k_2 input, z_2 extensionRegistry) throws IOException {
                this.mergeFromStream(input, extensionRegistry);
                return this;
            }
        }

        /**
         * Nested message with four string fields (1 to 4) and one network enum (field 5). It is
         * encoded, parsed and built like EventHeader, but has no maps or nested messages.
         */
        public static final class DeviceInfo extends l0_2 implements l1_2 {
            public static final DeviceInfo DEFAULT_INSTANCE = new DeviceInfo();
            /**
             * Uses the same read loop as EventHeader's parser, written as an if-chain. Tags 10,
             * 18, 26 and 34 are string fields 1 to 4 (n*8+2), and 40 is field 5 as a varint (5*8).
             */
            public static final v1_2<DeviceInfo> PARSER = new q6.c_2() {
                @Override
                public Object parsePartialFrom(
                        k_2 input, z_2 extensionRegistry) throws o0_2 {
                    DeviceInfo message = new DeviceInfo();
                    // Throws NullPointerException for a null registry before any input is read, as
                    // EventHeader's parser does.
                    Objects.requireNonNull(extensionRegistry);
                    r2_2.b_2 unknownFieldsBuilder = r2_2.b();
                    boolean done = false;
                    while (!done) {
                        try {
                            try {
                                int tag = input.G();
                                if (tag != 0) {
                                    if (tag == 10) {
                                        // A repeated field keeps its last value, because each
                                        // branch simply assigns.
                                        message.make_ = input.F();
                                        continue;
                                    }
                                    if (tag == 18) {
                                        message.model_ = input.F();
                                        continue;
                                    }
                                    if (tag == 26) {
                                        message.apiLevel_ = input.F();
                                        continue;
                                    }
                                    if (tag == 34) {
                                        message.osVersion_ = input.F();
                                        continue;
                                    }
                                    if (tag == 40) {
                                        message.networkType_ = input.p();
                                        continue;
                                    }
                                    // Unknown tags go to parseUnknownField, and a false return
                                    // falls through to done = true, as tag 0 does.
                                    if (message.parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                        continue;
                                    }
                                }
                                done = true;
                            } catch (o0_2 e) {
                                // Same failure handling as EventHeader: the partial DeviceInfo
                                // travels with the exception.
                                e.a = message;
                                throw e;
                            } catch (IOException e) {
                                o0_2 wrapped = new o0_2(e);
                                wrapped.a = message;
                                throw wrapped;
                            }
                        } catch (Throwable t) {
                            // Finishes the partial message for every exception before it leaves,
                            // as in EventHeader's parser.
                            message.unknownFields = unknownFieldsBuilder.build();
                            message.makeExtensionsImmutable();
                            throw t;
                        }
                    }
                    message.unknownFields = unknownFieldsBuilder.build();
                    message.makeExtensionsImmutable();
                    return message;
                }
            };

            /**
             * Set to -1 by the constructors and replaced by 1 in isInitialized.
             */
            public byte memoizedIsInitialized;
            /**
             * Each string field holds a String or a j_2 and is switched between the two forms as
             * in EventHeader.
             */
            public volatile Object make_;
            public volatile Object model_;
            public volatile Object apiLevel_;
            public volatile Object osVersion_;
            /**
             * Raw number for field 5. writeTo compares it with NETWORK_TYPE_UNKNOWN's number, and
             * mergeFromMessage compares it with 0.
             */
            public int networkType_;

            /**
             * Builder path: buildPartial assigns every field after this constructor runs.
             */
            public
            DeviceInfo(l0_2.b_2<?> builder) {
                super(builder);
                this.memoizedIsInitialized = -1;
            }

            /**
             * Default-constructor path, used by DEFAULT_INSTANCE, the parser and newInstance.
             */
            public DeviceInfo() {
                this.memoizedIsInitialized = -1;
                this.make_ = "";
                this.model_ = "";
                this.apiLevel_ = "";
                this.osVersion_ = "";
                this.networkType_ = 0;
            }

            @Override
            public Object newInstance(
                    l0_2.g_2 unused) {
                return new DeviceInfo();
            }

            @Override
            public final r2_2 getUnknownFields() {
                return this.unknownFields;
            }

            /**
             * Same tri-state cache as EventHeader.isInitialized, since no DeviceInfo field is
             * required.
             */
            @Override
            public final boolean isInitialized() {
                byte isInitialized = this.memoizedIsInitialized;
                if (isInitialized == 1) {
                    return true;
                } else if (isInitialized == 0) {
                    return false;
                } else {
                    this.memoizedIsInitialized = (byte) 1;
                    return true;
                }
            }

            /**
             * Writes fields 1 to 5 in order, skipping empty strings and a network value equal to
             * NETWORK_TYPE_UNKNOWN, then writes the unknown fields.
             */
            @Override
            public void writeTo(
                    m_2 output)
                    throws IOException {
                // String fields are cached as byte strings before being written
                Object ref = this.make_;
                j_2 bytes;
                if (ref instanceof String) {
                    bytes = j_2.q((String) ref);
                    this.make_ = bytes;
                } else {
                    bytes = (j_2) ref;
                }
                if (!bytes.isEmpty()) {
                    l0_2.writeString(output, 1, this.make_);
                }

                ref = this.model_;
                if (ref instanceof String) {
                    bytes = j_2.q((String) ref);
                    this.model_ = bytes;
                } else {
                    bytes = (j_2) ref;
                }
                if (!bytes.isEmpty()) {
                    l0_2.writeString(output, 2, this.model_);
                }

                ref = this.apiLevel_;
                if (ref instanceof String) {
                    bytes = j_2.q((String) ref);
                    this.apiLevel_ = bytes;
                } else {
                    bytes = (j_2) ref;
                }
                if (!bytes.isEmpty()) {
                    l0_2.writeString(output, 3, this.apiLevel_);
                }

                ref = this.osVersion_;
                if (ref instanceof String) {
                    bytes = j_2.q((String) ref);
                    this.osVersion_ = bytes;
                } else {
                    bytes = (j_2) ref;
                }
                if (!bytes.isEmpty()) {
                    l0_2.writeString(output, 4, this.osVersion_);
                }

                // The enum is the only non-string field and comes last, matching the parser's tag
                // 40.
                if (this.networkType_ != ContextProto.NetworkType.NETWORK_TYPE_UNKNOWN.getNumber()) {
                    output.U(5, this.networkType_);
                }

                this.unknownFields.writeTo(output);
            }

            /**
             * Caches the size in memoizedSize, with -1 meaning not yet computed. The steps mirror
             * writeTo, and sizing also leaves string fields in j_2 form.
             */
            @Override
            public int getSerializedSize() {
                int size = this.memoizedSize;
                if (size != -1) {
                    return size;
                } else {
                    size = 0;
                    Object ref = this.make_;
                    j_2 bytes;
                    if (ref instanceof String) {
                        bytes = j_2.q((String) ref);
                        this.make_ = bytes;
                    } else {
                        bytes = (j_2) ref;
                    }
                    if (!bytes.isEmpty()) {
                        size += l0_2.computeStringSize(1, this.make_);
                    }

                    ref = this.model_;
                    if (ref instanceof String) {
                        bytes = j_2.q((String) ref);
                        this.model_ = bytes;
                    } else {
                        bytes = (j_2) ref;
                    }
                    if (!bytes.isEmpty()) {
                        size += l0_2.computeStringSize(2, this.model_);
                    }

                    ref = this.apiLevel_;
                    if (ref instanceof String) {
                        bytes = j_2.q((String) ref);
                        this.apiLevel_ = bytes;
                    } else {
                        bytes = (j_2) ref;
                    }
                    if (!bytes.isEmpty()) {
                        size += l0_2.computeStringSize(3, this.apiLevel_);
                    }

                    ref = this.osVersion_;
                    if (ref instanceof String) {
                        bytes = j_2.q((String) ref);
                        this.osVersion_ = bytes;
                    } else {
                        bytes = (j_2) ref;
                    }
                    if (!bytes.isEmpty()) {
                        size += l0_2.computeStringSize(4, this.osVersion_);
                    }

                    if (this.networkType_ != ContextProto.NetworkType.NETWORK_TYPE_UNKNOWN.getNumber()) {
                        size += m_2.g(5, this.networkType_);
                    }

                    size += this.unknownFields.getSerializedSize();
                    this.memoizedSize = size;
                    return size;
                }
            }

            /**
             * Compares string fields through their getters, so the stored form does not matter,
             * then compares the network number and the unknown fields. Objects of other types go
             * to super.equals.
             */
            @Override
            public boolean equals(final Object obj) {
                if (obj == this) {
                    return true;
                } else if (!(obj instanceof DeviceInfo)) {
                    return super.equals(obj);
                } else {
                    DeviceInfo other = (DeviceInfo)obj;
                    if (!this.getMake().equals(other.getMake())) {
                        return false;
                    } else if (!this.getModel().equals(other.getModel())) {
                        return false;
                    } else if (!this.getApiLevel().equals(other.getApiLevel())) {
                        return false;
                    } else if (!this.getOsVersion().equals(other.getOsVersion())) {
                        return false;
                    } else if (this.networkType_ != other.networkType_) {
                        return false;
                    } else if (!this.unknownFields.equals(other.unknownFields)) {
                        return false;
                    } else {
                        return true;
                    }
                }
            }

            /**
             * Uses the same scheme as EventHeader.hashCode, based on deviceInfoDescriptor. Every
             * field is mixed in unconditionally, because DeviceInfo has no optional message or map
             * fields.
             */
            @Override
            public int hashCode() {
                if (this.memoizedHashCode != 0) {
                    return this.memoizedHashCode;
                } else {
                    int hash = 41;
                    hash = 19 * hash + EventHeaderProto.deviceInfoDescriptor.hashCode();
                    hash = 37 * hash + 1;
                    hash = 53 * hash + this.getMake().hashCode();
                    hash = 37 * hash + 2;
                    hash = 53 * hash + this.getModel().hashCode();
                    hash = 37 * hash + 3;
                    hash = 53 * hash + this.getApiLevel().hashCode();
                    hash = 37 * hash + 4;
                    hash = 53 * hash + this.getOsVersion().hashCode();
                    hash = 37 * hash + 5;
                    hash = 53 * hash + this.networkType_;
                    hash = 29 * hash + this.unknownFields.hashCode();
                    this.memoizedHashCode = hash;
                    return hash;
                }
            }

            /**
             * The default instance gets a new builder, and any other instance is merged into one.
             */
            @Override
            public DeviceInfo.DeviceInfoBuilder toBuilder() {
                return this == DEFAULT_INSTANCE ? new DeviceInfo.DeviceInfoBuilder() : (new DeviceInfo.DeviceInfoBuilder()).mergeFromMessage(this);
            }

            @Override
            public l0_2.f_2 internalGetFieldAccessorTable() {
                // Returns the shared DeviceInfo table after passing it both classes, like the
                // builder's version.
                l0_2.f_2 ref = EventHeaderProto.deviceInfoAccessorTable;
                ref.c(DeviceInfo.class, DeviceInfo.DeviceInfoBuilder.class);
                return ref;
            }

            @Override
            public f1_2.a_2 newBuilderForType() {
                return DEFAULT_INSTANCE.toBuilder();
            }

            @Override
            public f1_2.a_2 newBuilderForType(l0_2.c_2 parent) {
                return new DeviceInfo.DeviceInfoBuilder(parent);
            }

            @Override
            public f1_2
            getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }

            @Override
            public i1_2 getDefaultInstanceForType_2() {
                return DEFAULT_INSTANCE;
            }

            /**
             * Converts a stored j_2 to a String with y() once and keeps that String. The other
             * three string getters do the same for their fields.
             */
            public String getMake() {
                Object ref = this.make_;
                if (ref instanceof String) {
                    return (String)ref;
                } else {
                    j_2 bs = (j_2)ref;
                    String s = bs.y();
                    this.make_ = s;
                    return s;
                }
            }

            public String getModel() {
                Object ref = this.model_;
                if (ref instanceof String) {
                    return (String)ref;
                } else {
                    j_2 bs = (j_2)ref;
                    String s = bs.y();
                    this.model_ = s;
                    return s;
                }
            }

            public String getApiLevel() {
                Object ref = this.apiLevel_;
                if (ref instanceof String) {
                    return (String)ref;
                } else {
                    j_2 bs = (j_2)ref;
                    String s = bs.y();
                    this.apiLevel_ = s;
                    return s;
                }
            }

            public String getOsVersion() {
                Object ref = this.osVersion_;
                if (ref instanceof String) {
                    return (String)ref;
                } else {
                    j_2 bs = (j_2)ref;
                    String s = bs.y();
                    this.osVersion_ = s;
                    return s;
                }
            }

            @Override
            public v1_2<DeviceInfo> getParserForType() {
                return PARSER;
            }

            /**
             * Builder for DeviceInfo. Its string fields are plain Object fields holding whichever
             * form mergeFromMessage assigned.
             */
            public static final class DeviceInfoBuilder extends l0_2.b_2 implements l1_2 {
                public Object make_;
                public Object model_;
                public Object apiLevel_;
                public Object osVersion_;
                public int networkType_;

                /**
                 * Start values match DeviceInfo's default constructor.
                 */
                public DeviceInfoBuilder() {
                    DeviceInfo defaultInstance = DeviceInfo.DEFAULT_INSTANCE;
                    this.make_ = "";
                    this.model_ = "";
                    this.apiLevel_ = "";
                    this.osVersion_ = "";
                    this.networkType_ = 0;
                }

                public DeviceInfoBuilder(l0_2.c_2 parent) {
                    super(parent);
                    DeviceInfo defaultInstance = DeviceInfo.DEFAULT_INSTANCE;
                    this.make_ = "";
                    this.model_ = "";
                    this.apiLevel_ = "";
                    this.osVersion_ = "";
                    this.networkType_ = 0;
                }

                @Override
                public f1_2 getDefaultInstanceForType() {
                    return DeviceInfo.DEFAULT_INSTANCE;
                }

                @Override
                public i1_2 getDefaultInstanceForType_2() {
                    return DeviceInfo.DEFAULT_INSTANCE;
                }

                /**
                 * Runs buildPartial and then throws if the result reports that it is not
                 * initialized.
                 */
                @Override
                public DeviceInfo build() {
                    DeviceInfo result = this.buildPartial();
                    if (!result.isInitialized()) {
                        throw q6.a_2.a_3.newUninitializedMessageException(result);
                    } else {
                        return result;
                    }
                }

                /**
                 * Assigns all five fields to a new DeviceInfo by reference, then calls onBuilt.
                 */
                @Override
                public DeviceInfo buildPartial() {
                    DeviceInfo result = new DeviceInfo(this);
                    result.make_ = this.make_;
                    result.model_ = this.model_;
                    result.apiLevel_ = this.apiLevel_;
                    result.osVersion_ = this.osVersion_;
                    result.networkType_ = this.networkType_;
                    this.onBuilt();
                    return result;
                }

                /**
                 * A DeviceInfo goes to mergeFromMessage, and any other message goes to the
                 * superclass merge.
                 */
                @Override
                public q6.a_2.a_3 mergeFrom(f1_2 other) {
                    if (other instanceof DeviceInfo) {
                        this.mergeFromMessage((DeviceInfo)other);
                    } else {
                        super.mergeFrom(other);
                    }
                    return this;
                }

                /**
                 * Non-empty strings and a non-zero network type from other replace the builder's
                 * values, and the other values stay. Example: a builder with model X merged with
                 * other holding make Y and an empty model ends with make Y and model X.
                 */
                public DeviceInfo.DeviceInfoBuilder mergeFromMessage(DeviceInfo other) {
                    if (other == DeviceInfo.DEFAULT_INSTANCE) {
                        return this;
                    } else {
                        // getMake has just stored the String form in other.make_, so the String is
                        // what gets assigned. The same holds for each string field below.
                        if (!other.getMake().isEmpty()) {
                            this.make_ = other.make_;
                            this.onChanged();
                        }

                        if (!other.getModel().isEmpty()) {
                            this.model_ = other.model_;
                            this.onChanged();
                        }

                        if (!other.getApiLevel().isEmpty()) {
                            this.apiLevel_ = other.apiLevel_;
                            this.onChanged();
                        }

                        if (!other.getOsVersion().isEmpty()) {
                            this.osVersion_ = other.osVersion_;
                            this.onChanged();
                        }

                        if (other.networkType_ != 0) {
                            this.networkType_ = other.networkType_;
                            this.onChanged();
                        }

                        // Unknown fields are merged through the superclass, and onChanged runs
                        // once more whatever changed.
                        super.mergeUnknownFields_2(other.unknownFields);
                        this.onChanged();
                        return this;
                    }
                }

                @Override
                public q6.a_2.a_3 clear_3() {
                    this.resetFields();
                    return this;
                }

                @Override
                public f1_2.a_2 clear() {
                    this.resetFields();
                    return this;
                }

                @Override
                public i1_2.a_2 clear_2() {
                    this.resetFields();
                    return this;
                }

                @Override
                public l0_2.b_2 clear_4() {
                    this.resetFields();
                    return this;
                }

                /**
                 * Runs the superclass clear first, then restores the constructor values.
                 */
                public DeviceInfo.DeviceInfoBuilder resetFields() {
                    super.clear_4();
                    this.make_ = "";
                    this.model_ = "";
                    this.apiLevel_ = "";
                    this.osVersion_ = "";
                    this.networkType_ = 0;
                    return this;
                }

                @Override
                public l0_2.b_2
                mergeUnknownFields_2(
                        final r2_2 unknownFields) {
                    return (DeviceInfo.DeviceInfoBuilder)super.mergeUnknownFields_2(unknownFields);
                }

                @Override
                public f1_2.a_2
                mergeUnknownFields(
                        final r2_2 unknownFields) {
                    return (DeviceInfo.DeviceInfoBuilder)super.mergeUnknownFields_2(unknownFields);
                }

                /**
                 * No field is required, so the builder always reports that it is initialized.
                 */
                @Override
                public final boolean
                isInitialized() {
                    return true;
                }

                /**
                 * Same behaviour as EventHeaderBuilder.mergeFromStream: a partial message carried
                 * by an o0_2 is merged in the finally block before the exception from e.j()
                 * leaves.
                 */
                public DeviceInfo.DeviceInfoBuilder mergeFromStream(
                        k_2 input, z_2 extensionRegistry) throws IOException {
                    DeviceInfo parsedMessage = null;

                    try {
                        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (o0_2 e) {
                        parsedMessage = (DeviceInfo) e.a;
                        throw e.j();
                    } finally {
                        if (parsedMessage != null) {
                            this.mergeFromMessage(parsedMessage);
                        }

                    }

                    return this;
                }

                /**
                 * This overload and the two that follow delegate to mergeFromStream and return
                 * this builder.
                 */
                @Override
                public q6.a_2.a_3 mergeFrom_13(k_2 input, z_2 extensionRegistry) throws IOException {
                    this.mergeFromStream(input, extensionRegistry);
                    return this;
                }

                @Override
                public q6.b_2.a_2 mergeFrom_11(k_2 input, z_2 extensionRegistry) throws IOException {
                    this.mergeFromStream(input, extensionRegistry);
                    return this;
                }

                @Override
                public f1_2.a_2 mergeFrom(k_2 input, z_2 extensionRegistry) throws IOException {
                    this.mergeFromStream(input, extensionRegistry);
                    return this;
                }

                /**
                 * This override and the ones that follow only call the superclass and cast the
                 * result to DeviceInfoBuilder.
                 */
                @Override
                public l0_2.b_2 clearField(
                        s_2.g_2 field) {
                    return (DeviceInfo.DeviceInfoBuilder)super.clearField(field);
                }

                @Override
                public l0_2.b_2 clearOneof_2(s_2.k_2 oneof) {
                    return (DeviceInfo.DeviceInfoBuilder)super.clearOneof_2(oneof);
                }

                @Override
                public f1_2.a_2 clearOneof(s_2.k_2 oneof) {
                    return (DeviceInfo.DeviceInfoBuilder)super.clearOneof_2(oneof);
                }

                @Override
                public l0_2.b_2 addRepeatedField(
                        s_2.g_2 field, Object value) {
                    return (DeviceInfo.DeviceInfoBuilder)super.addRepeatedField(field, value);
                }

                @Override
                public l0_2.b_2 setField(
                        s_2.g_2 field, Object value) {
                    return (DeviceInfo.DeviceInfoBuilder)super.setField(field, value);
                }

                @Override
                public s_2.b_2 getDescriptorForType() {
                    return EventHeaderProto.deviceInfoDescriptor;
                }

                @Override
                public l0_2.f_2 internalGetFieldAccessorTable() {
                    l0_2.f_2 ref = EventHeaderProto.deviceInfoAccessorTable;
                    ref.c(DeviceInfo.class, DeviceInfoBuilder.class);
                    return ref;
                }

                @Override
                public l0_2.b_2 setRepeatedField_2(
                        s_2.g_2 field, int index, Object value) {
                    return (DeviceInfoBuilder)super.setRepeatedField_2(field, index, value);
                }

                @Override
                public f1_2.a_2 setRepeatedField(
                        s_2.g_2 field, int index, Object value) {
                    return (DeviceInfoBuilder)super.setRepeatedField_2(field, index, value);
                }

                @Override
                public l0_2.b_2 setUnknownFields(
                        r2_2 unknownFields) {
                    return (DeviceInfo.DeviceInfoBuilder)super.setUnknownFields(unknownFields);
                }

                /**
                 * Each clone variant calls the superclass clone_4 and casts the result.
                 */
                @Override
                public q6.b_2.a_2 clone_2() {
                    return (DeviceInfo.DeviceInfoBuilder)super.clone_4();
                }

                @Override
                public l0_2.b_2 clone_4() {
                    return (DeviceInfo.DeviceInfoBuilder)super.clone_4();
                }

                @Override
                public f1_2.a_2 clone() {
                    return (DeviceInfo.DeviceInfoBuilder)super.clone_4();
                }

                @Override
                public i1_2.a_2 clone_3() {
                    return (DeviceInfo.DeviceInfoBuilder)super.clone_4();
                }
            }
        }
    }
}
