/*
 * Checks generated message classes against the protobuf wire format: messages are filled through
 * their builders' fields, written to bytes and parsed back, and the bytes are also read
 * independently with protobuf-java's CodedInputStream and UnknownFieldSet. header builds the
 * EventHeader most tests share, with a nested DeviceInfo, a Timestamp passed through m2_2, and one
 * entry in each of its string and int tag maps. Together the tests cover round trips, the empty
 * encoding of default fields, the field numbers used on the wire, parsing bytes written by
 * protobuf-java while keeping a field the message does not define, and the error raised for an
 * unrecognized enum value.
 */
package app.analytics;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Timestamp;
import com.google.protobuf.UnknownFieldSet;

import java.io.ByteArrayOutputStream;
import java.util.List;

import org.junit.Test;

import app.analytics.EventHeaderProto.EventHeader;
import app.analytics.EventHeaderProto.EventHeader.DeviceInfo;
import q6.l0_2;
import q6.m2_2;

public class AnalyticsMessagesTest {
    /**
     * Shared by header and by the line item and ad unit events; equality after parsing depends on
     * both the seconds and the 5 nanoseconds surviving the trip.
     */
    private static final m2_2 TIME = new m2_2(Timestamp.newBuilder().setSeconds(1700000000L).setNanos(5).build());

    private static EventHeader header() {
        // Builders are taken from DEFAULT_INSTANCE and their fields are assigned directly, without
        // setters, so each assignment is exactly what build puts on the message.
        DeviceInfo.DeviceInfoBuilder device = DeviceInfo.DEFAULT_INSTANCE.toBuilder();
        device.make_ = "Acme";
        device.apiLevel_ = "35";
        device.networkType_ = ContextProto.NetworkType.NETWORK_TYPE_WIFI.getNumber();
        EventHeader.EventHeaderBuilder builder = EventHeader.DEFAULT_INSTANCE.toBuilder();
        builder.platform_ = ContextProto.Platform.PLATFORM_ANDROID.getNumber();
        builder.deviceInfo_ = device.build();
        builder.madeWithUnity_ = true;
        builder.sdkVersion_ = "1.2.3";
        builder.eventType_ = EventProto.EventType.EVENT_TYPE_MEDIATION_INIT_CALLED.getNumber();
        builder.timestamp_ = TIME;
        // Each tag map gets one entry through its mutable accessor; on the wire every map entry
        // becomes its own nested message, which bytesAreProtobufWireFormat reads back.
        builder.getMutableStringTags().j().put("network", "wifi");
        builder.getMutableIntTags().j().put("depth", 3);
        builder.sessionId_ = "session-1";
        builder.onChanged();
        return builder.build();
    }

    private static void assertRoundTrip(l0_2 message) throws Exception {
        // getParserForType lets one helper take any message type; hashCode is compared as well,
        // because equal messages must also hash alike.
        l0_2 parsed = message.getParserForType().parseFrom(message.toByteArray());
        assertEquals(message, parsed);
        assertEquals(message.hashCode(), parsed.hashCode());
    }

    /** Each message, built through its builder, is written to bytes and parsed back equal. */
    @Test
    public void messagesRoundTripThroughBytes() throws Exception {
        EventHeader header = header();
        assertRoundTrip(header);
        // Rebuilding from toBuilder must give an equal message, so no field is lost on the way
        // from message to builder.
        assertEquals(header, header.toBuilder().build());
        EventHeader parsed = EventHeader.PARSER.parseFrom(header.toByteArray());
        assertEquals("Acme", parsed.getDeviceInfo().getMake());
        assertEquals(TIME, parsed.getTimestamp());
        // The internal map views of the parsed message must hold each tag with its typed value: a
        // String for the string map and an Integer for the int map.
        assertEquals("wifi", parsed.internalGetStringTags().h().get("network"));
        assertEquals(Integer.valueOf(3), parsed.internalGetIntTags().h().get("depth"));

        AdEventsProto.LineItemEvent.Builder lineItem = AdEventsProto.LineItemEvent.DEFAULT_INSTANCE.toBuilder();
        lineItem.lineItemId_ = "line-1";
        lineItem.adNetworkId_ = "admob";
        lineItem.action_ = ActionsProto.LineItemAction.LINE_ITEM_ACTION_IMPRESSION.getNumber();
        lineItem.usageType_ = ContextProto.UsageType.USAGE_TYPE_HEADER_BIDDER.getNumber();
        lineItem.installationId_ = "install-1";
        lineItem.abVariantId_ = "b";
        lineItem.timestamp_ = TIME;
        assertRoundTrip(lineItem.build());

        AdEventsProto.WaterfallEvent.Builder waterfall = AdEventsProto.WaterfallEvent.DEFAULT_INSTANCE.toBuilder();
        waterfall.waterfallId_ = "waterfall-1";
        waterfall.action_ = ActionsProto.WaterfallAction.WATERFALL_ACTION_AD_REQUEST_FAILED.getNumber();
        waterfall.loadCallId_ = "load-1";
        assertRoundTrip(waterfall.build());

        AdEventsProto.AdUnitEvent.Builder adUnit = AdEventsProto.AdUnitEvent.DEFAULT_INSTANCE.toBuilder();
        adUnit.adUnitId_ = "unit-1";
        adUnit.platform_ = ContextProto.Platform.PLATFORM_ANDROID.getNumber();
        adUnit.action_ = ActionsProto.AdUnitAction.AD_UNIT_ACTION_SHOW_CALLED.getNumber();
        adUnit.timestamp_ = TIME;
        assertRoundTrip(adUnit.build());

        AdEventsProto.ConfigurationEvent.Builder configuration = AdEventsProto.ConfigurationEvent.DEFAULT_INSTANCE.toBuilder();
        configuration.appId_ = "app-1";
        configuration.action_ = ActionsProto.InitializationAction.INITIALIZATION_ACTION_INITIALIZE_SUCCESS.getNumber();
        configuration.sdkVersion_ = "1.2.3";
        assertRoundTrip(configuration.build());
    }

    /** A field left at its default (empty string, 0, no message, no map entry) is not written. */
    @Test
    public void unsetFieldsStayOffTheWire() {
        // For each of the five types, a message with every field at its default encodes to zero
        // bytes.
        assertEquals(0, EventHeader.DEFAULT_INSTANCE.toBuilder().build().toByteArray().length);
        assertEquals(0, AdEventsProto.LineItemEvent.DEFAULT_INSTANCE.toBuilder().build().toByteArray().length);
        assertEquals(0, AdEventsProto.WaterfallEvent.DEFAULT_INSTANCE.toBuilder().build().toByteArray().length);
        assertEquals(0, AdEventsProto.AdUnitEvent.DEFAULT_INSTANCE.toBuilder().build().toByteArray().length);
        assertEquals(0, AdEventsProto.ConfigurationEvent.DEFAULT_INSTANCE.toBuilder().build().toByteArray().length);

        AdEventsProto.WaterfallEvent.Builder waterfall = AdEventsProto.WaterfallEvent.DEFAULT_INSTANCE.toBuilder();
        // An empty appId and the UNKNOWN action equal their defaults, so they are left out exactly
        // as if they had never been set.
        waterfall.appId_ = "";
        waterfall.action_ = ActionsProto.WaterfallAction.WATERFALL_ACTION_UNKNOWN.getNumber();
        waterfall.sessionId_ = "s";
        // Only session_id (field 10): tag 82, length 1, "s".
        assertArrayEquals(new byte[] {82, 1, 's'}, waterfall.build().toByteArray());
    }

    /** Protobuf-java's own CodedInputStream reads the same field numbers and values. */
    @Test
    public void bytesAreProtobufWireFormat() throws Exception {
        // These bytes are read without any schema, so each field is found only by its number and
        // wire type; the varints in fields 1, 3 and 8 are the numbers header set.
        UnknownFieldSet fields = read(header().toByteArray());
        assertEquals(List.of(2L), fields.getField(1).getVarintList());
        assertEquals(List.of(1L), fields.getField(3).getVarintList());
        assertEquals("1.2.3", fields.getField(4).getLengthDelimitedList().get(0).toStringUtf8());
        assertEquals(List.of(23L), fields.getField(8).getVarintList());
        assertEquals("session-1", fields.getField(13).getLengthDelimitedList().get(0).toStringUtf8());

        // DeviceInfo arrives as length-delimited field 2, so its bytes are read again on their own
        // to reach the fields nested inside.
        UnknownFieldSet device = read(fields.getField(2).getLengthDelimitedList().get(0).toByteArray());
        assertEquals("Acme", device.getField(1).getLengthDelimitedList().get(0).toStringUtf8());
        assertEquals("35", device.getField(3).getLengthDelimitedList().get(0).toStringUtf8());
        assertEquals(List.of(1L), device.getField(5).getVarintList());

        // Field 9 parses with protobuf-java's own Timestamp type, so the layout matches the
        // well-known message.
        Timestamp time = Timestamp.parseFrom(fields.getField(9).getLengthDelimitedList().get(0));
        assertEquals(1700000000L, time.getSeconds());
        assertEquals(5, time.getNanos());

        // Map entries: key in field 1, value in field 2.
        UnknownFieldSet stringTag = read(fields.getField(10).getLengthDelimitedList().get(0).toByteArray());
        assertEquals("network", stringTag.getField(1).getLengthDelimitedList().get(0).toStringUtf8());
        assertEquals("wifi", stringTag.getField(2).getLengthDelimitedList().get(0).toStringUtf8());
        UnknownFieldSet intTag = read(fields.getField(11).getLengthDelimitedList().get(0).toByteArray());
        assertEquals("depth", intTag.getField(1).getLengthDelimitedList().get(0).toStringUtf8());
        assertEquals(List.of(3L), intTag.getField(2).getVarintList());
    }

    /** Bytes that protobuf-java wrote parse, and a field the message lacks is kept. */
    @Test
    public void protobufWrittenBytesParseAndKeepUnknownFields() throws Exception {
        // The bytes come straight from CodedOutputStream and include field 99, which EventHeader
        // does not define, so the parser must accept it and keep it.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream output = CodedOutputStream.newInstance(bytes);
        output.writeEnum(1, ContextProto.Platform.PLATFORM_IOS.getNumber());
        output.writeString(5, "app-9");
        output.writeBytes(99, ByteString.copyFromUtf8("later field"));
        output.flush();

        EventHeader header = EventHeader.PARSER.parseFrom(bytes.toByteArray());
        assertEquals(ContextProto.Platform.PLATFORM_IOS.getNumber(), header.platform_);
        assertEquals("app-9", header.getAppId());
        // Re-encoding must give back the exact input, so the unknown field 99 is kept and written
        // after the known fields, in the order they arrived.
        assertArrayEquals(bytes.toByteArray(), header.toByteArray());
    }

    /** An UNRECOGNIZED enum value has no wire number. */
    @Test
    public void unrecognizedEnumHasNoNumber() {
        // UNRECOGNIZED has no number that could be written back to the wire, so getNumber throws
        // instead of returning one.
        IllegalArgumentException error = assertThrows(IllegalArgumentException.class,
                () -> ContextProto.AdUnitFormat.UNRECOGNIZED.getNumber());
        assertEquals("Can't get the number of an unknown enum value.", error.getMessage());
    }

    /**
     * Merges the bytes into an UnknownFieldSet so fields can be checked by number without any
     * generated class.
     */
    private static UnknownFieldSet read(byte[] bytes) throws Exception {
        return UnknownFieldSet.newBuilder().mergeFrom(CodedInputStream.newInstance(bytes)).build();
    }
}
