/*
 * Declares four message types, LineItemEvent, WaterfallEvent, ConfigurationEvent and AdUnitEvent,
 * together with the shared descriptor and one field accessor table per type. Data reaches a
 * message in one of two ways: through its nested Builder, whose setters and mergeFrom fill plain
 * fields that buildPartial hands over, or through its PARSER, which switches on tag values read
 * from a k_2 input. writeTo and getSerializedSize walk the fields in field-number order and skip
 * empty strings, unknown enum numbers and an absent timestamp. String members switch lazily
 * between String and j_2 forms, and the static setup must finish before any accessor table is
 * used.
 */
package app.analytics;

import java.io.IOException;
import java.util.Objects;

import q6.f1_2;
import q6.i1_2;
import q6.j_2;
import q6.k_2;
import q6.l0_2;
import q6.l1_2;
import q6.m2_2;
import q6.m_2;
import q6.n2_2;
import q6.o0_2;
import q6.r2_2;
import q6.s_2;
import q6.v1_2;
import q6.z_2;

/**
 * Holds the file-level descriptor and, for each message type, a descriptor taken by index from
 * descriptor.g() plus an accessor table built from it. The nested message and builder classes read
 * these statics in internalGetFieldAccessorTable, getDescriptorForType and hashCode, so none of
 * them can work before this class's static initialization has run.
 */
public final class AdEventsProto {
  /**
   * Starts out null and is assigned inside the initializer of lineItemEventDescriptor below. The
   * static block then reads it, so it must stay declared before both of them.
   */
  public static s_2.h_2 descriptor;
  /**
   * Builds the descriptor from the given data and the three dependency descriptors, stores it in
   * descriptor as a side effect of the assignment expression, and takes entry 0 of its g() list.
   * Entries 1 to 3 are taken in the static block. The list index, not the order of the nested
   * classes, decides which type each descriptor belongs to.
   */
  public static final s_2.b_2 lineItemEventDescriptor = (AdEventsProto.descriptor = s_2.h_2.j(new String[] {""},
      new s_2.h_2[] {ActionsProto.descriptor, ContextProto.descriptor, n2_2.c})).g().get(0);
  public static final l0_2.f_2 lineItemEventFieldAccessorTable;
  public static final s_2.b_2 waterfallEventDescriptor;
  public static final l0_2.f_2 waterfallEventFieldAccessorTable;
  public static final s_2.b_2 adUnitEventDescriptor;
  public static final l0_2.f_2 adUnitEventFieldAccessorTable;
  public static final s_2.b_2 configurationEventDescriptor;
  public static final l0_2.f_2 configurationEventFieldAccessorTable;

  static {
    // Static initializers run in textual order, so this block sees descriptor already set by the
    // field initializer above. Each name list must line up with its message's fields in
    // field-number order: 17 entries here for the 17 LineItemEvent fields, and 14, 10 and 8
    // entries for the tables below.
    lineItemEventFieldAccessorTable = new l0_2.f_2(lineItemEventDescriptor,
        new String[] { "ConfigurationResponseInstanceId", "AppId", "Platform", "", "WaterfallId", "LineItemId", "AdNetworkId", "Action", "ConfigVersion", "", "Timestamp", "SessionId", "SdkVersion", "LoadCallId", "UsageType", "InstallationId", "AbVariantId" });
    // Entry 1 of the descriptor list goes to WaterfallEvent, whose 14-entry name list follows.
    waterfallEventDescriptor = descriptor.g().get(1);
    waterfallEventFieldAccessorTable = new l0_2.f_2(waterfallEventDescriptor,
        new String[] { "ConfigurationResponseInstanceId", "AppId", "Platform", "", "WaterfallId", "Action", "ConfigVersion", "", "Timestamp", "SessionId", "SdkVersion", "LoadCallId", "InstallationId", "AbVariantId" });
    // Entry 2 goes to AdUnitEvent, even though AdUnitEvent is the last nested class declared in
    // this file.
    adUnitEventDescriptor = descriptor.g().get(2);
    adUnitEventFieldAccessorTable = new l0_2.f_2(adUnitEventDescriptor,
        new String[] { "AppId", "Platform", "", "Action", "", "Timestamp", "SessionId", "SdkVersion", "LoadCallId", "InstallationId" });
    // Entry 3 goes to ConfigurationEvent, whose 8-entry name list matches fields 1 to 8 of that
    // message.
    configurationEventDescriptor = descriptor.g().get(3);
    configurationEventFieldAccessorTable = new l0_2.f_2(configurationEventDescriptor,
        new String[] { "AppId", "Platform", "Action", "", "Timestamp", "SessionId", "SdkVersion", "InstallationId" });
  }

  /**
   * Message with 17 fields numbered 1 to 17. Instances come from Builder.buildPartial or from
   * PARSER. Serialization, equality and hashing all walk the fields in that numbering order. The
   * fields are public so that the builder and the parser can assign them directly, without
   * setters.
   */
  public static final class LineItemEvent extends l0_2 implements l1_2 {
    /**
     * Shared instance with every field at its default. toBuilder and Builder.mergeFrom compare
     * against it by identity to skip work, and newBuilder starts from it.
     */
    public static final LineItemEvent DEFAULT_INSTANCE = new LineItemEvent();
    /**
     * Parser used by getParserForType and Builder.mergeFromInput. It reads into a fresh message
     * and, on failure, hands back what it has read so far inside the thrown exception.
     */
    public static final v1_2<LineItemEvent> PARSER = new q6.c_2() {
      @Override
      public Object parsePartialFrom(k_2 input, z_2 extensionRegistry) throws o0_2 {
        // Starting from the no-arg constructor means any field absent from the input keeps the
        // constructor's default: an empty string, 0, or a null timestamp.
        LineItemEvent message = new LineItemEvent();
        // A null registry fails here with NullPointerException before any input is read. After
        // that, the registry is passed only to nested timestamp reads and to parseUnknownField.
        Objects.requireNonNull(extensionRegistry);
        // Collects the tags that no case below handles. The finally block attaches it to the
        // message, so even a failed parse keeps those tags.
        r2_2.b_2 unknownFields = r2_2.b();
        try {
          boolean done = false;
          // Reads tagged fields until the end of input or an unhandled tag.
          while (!done) {
            // Each case value equals the field number that writeTo uses for the same member, times
            // eight, plus 2 for string and timestamp members or plus 0 for int members. For
            // example, 10 = 1*8+2 is configurationResponseInstanceId_, and 24 = 3*8+0 is
            // platform_.
            int tag = input.G();
            switch (tag) {
              // A tag of 0 ends the loop normally, and the message is returned with whatever
              // fields were seen.
              case 0:
                done = true;
                break;
              // A repeated string tag overwrites the earlier value, so the last occurrence in the
              // input wins. The value from input.F() is stored as returned, and a getter converts
              // it to String on first read if it is not one already.
              case 10:
                message.configurationResponseInstanceId_ = input.F();
                break;
              case 18:
                message.appId_ = input.F();
                break;
              // Stores the number as read, without checking it against any enum. An unrecognized
              // platform number is therefore kept, and writeTo writes it back out unless it equals
              // PLATFORM_UNKNOWN's number.
              case 24:
                message.platform_ = input.p();
                break;
              case 34:
                message.adUnitId_ = input.F();
                break;
              case 42:
                message.waterfallId_ = input.F();
                break;
              case 50:
                message.lineItemId_ = input.F();
                break;
              case 58:
                message.adNetworkId_ = input.F();
                break;
              case 64:
                message.action_ = input.p();
                break;
              case 74:
                message.configVersion_ = input.F();
                break;
              case 82:
                message.adSource_ = input.F();
                break;
              // Tag 90 = 11*8+2 is the timestamp. If an earlier tag 90 has already set one, the
              // new value is passed to f on a builder made from the old value, and the rebuilt
              // result is stored. A second timestamp therefore does not simply replace the first,
              // as a repeated string tag does.
              case 90: {
                m2_2.b_2 subBuilder = null;
                if (message.timestamp_ != null) {
                  subBuilder = message.timestamp_.toBuilder();
                }
                message.timestamp_ = input.w(m2_2.e, extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.f(message.timestamp_);
                  message.timestamp_ = subBuilder.buildPartial();
                }
                break;
              }
              case 98:
                message.sessionId_ = input.F();
                break;
              case 106:
                message.sdkVersion_ = input.F();
                break;
              case 114:
                message.loadCallId_ = input.F();
                break;
              // Tag 120 = 15*8+0 is usageType_, the third int field. Like platform_ and action_,
              // it keeps any number it reads.
              case 120:
                message.usageType_ = input.p();
                break;
              // Tag 130 = 16*8+2 carries installationId_, and 138 = 17*8+2 carries abVariantId_,
              // the highest field number in this message.
              case 130:
                message.installationId_ = input.F();
                break;
              case 138:
                message.abVariantId_ = input.F();
                break;
              // Any other tag, including one for a field this class does not declare, goes to
              // parseUnknownField. When that call returns false, the loop stops and the message
              // read so far is returned without an error.
              default:
                if (!message.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                  done = true;
                }
                break;
            }
          }
        } catch (o0_2 e) {
          // Attaches the partial message to the exception through its a field, so callers such as
          // Builder.mergeFromInput can still merge what was read.
          e.a = message;
          throw e;
        } catch (IOException e) {
          // Any other I/O failure is wrapped in an o0_2 that carries the partial message, so
          // callers need to handle only that one exception type.
          o0_2 wrapped = new o0_2(e);
          wrapped.a = message;
          throw wrapped;
        } finally {
          // Runs on success and on failure alike, so the message always has its unknown fields
          // attached, whether it is returned or reached through the exception.
          message.unknownFields = unknownFields.build();
          message.makeExtensionsImmutable();
        }
        return message;
      }
    };
    /**
     * Null means the timestamp is absent. hasTimestamp, writeTo, getSerializedSize, equals and
     * hashCode all branch on that, while getTimestamp substitutes m2_2.d.
     */
    public m2_2 timestamp_;
    /**
     * Cache for isInitialized: -1 means not yet computed, 1 means true and 0 means false.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * Each volatile Object string field holds either a String or a j_2. Getters replace a j_2 with
     * a String, while writeTo and getSerializedSize replace a String with a j_2, so every reader
     * must accept both forms.
     */
    public volatile Object configurationResponseInstanceId_;
    public volatile Object appId_;
    /**
     * Holds the platform as a raw int rather than an enum object. 0 is the constructor default and
     * the value that Builder.mergeFrom treats as unset.
     */
    public int platform_;
    public volatile Object adUnitId_;
    public volatile Object waterfallId_;
    public volatile Object lineItemId_;
    public volatile Object adNetworkId_;
    /**
     * Raw number of an ActionsProto.LineItemAction. writeTo leaves it out when it equals
     * LINE_ITEM_ACTION_UNKNOWN's number.
     */
    public int action_;
    public volatile Object configVersion_;
    public volatile Object adSource_;
    public volatile Object sessionId_;
    public volatile Object sdkVersion_;
    public volatile Object loadCallId_;
    public int usageType_;
    public volatile Object installationId_;
    public volatile Object abVariantId_;

    /**
     * Called by Builder.buildPartial, which passes itself to the superclass here and then assigns
     * every field on the new instance. Until then the string fields and the timestamp are null.
     */
    public LineItemEvent(
        l0_2.b_2<?> builder) {
      super(builder);
    }

    /**
     * Gives every field its default, so DEFAULT_INSTANCE and parser results start with no null
     * string field.
     */
    public LineItemEvent() {
      configurationResponseInstanceId_ = "";
      appId_ = "";
      platform_ = 0;
      adUnitId_ = "";
      waterfallId_ = "";
      lineItemId_ = "";
      adNetworkId_ = "";
      action_ = 0;
      configVersion_ = "";
      adSource_ = "";
      sessionId_ = "";
      sdkVersion_ = "";
      loadCallId_ = "";
      usageType_ = 0;
      installationId_ = "";
      abVariantId_ = "";
    }

    @Override
    public Object newInstance(
        l0_2.g_2 unused) {
      // Returns a fresh default message and ignores its argument.
      return new LineItemEvent();
    }

    @Override
    public final r2_2
    getUnknownFields() {
      return this.unknownFields;
    }

    @Override
    public l0_2.f_2
    internalGetFieldAccessorTable() {
      // Passes this class and its Builder to the shared static table through c on every call, then
      // returns the table. The Builder's override does the same with the same table.
      l0_2.f_2 table = AdEventsProto.lineItemEventFieldAccessorTable;
      table.c(LineItemEvent.class, Builder.class);
      return table;
    }

    public String getConfigurationResponseInstanceId() {
      // Returns the stored String when there is one. Otherwise it converts the stored j_2 with y
      // and writes the String back, so the next call takes the first branch. Every string getter
      // below follows this pattern.
      Object ref = configurationResponseInstanceId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        j_2 bs =
            (j_2) ref;
        String s = bs.y();
        configurationResponseInstanceId_ = s;
        return s;
      }
    }

    public String getAppId() {
      Object ref = appId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        j_2 bs =
            (j_2) ref;
        String s = bs.y();
        appId_ = s;
        return s;
      }
    }

    public String getAdUnitId() {
      Object ref = adUnitId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        j_2 bs =
            (j_2) ref;
        String s = bs.y();
        adUnitId_ = s;
        return s;
      }
    }

    public String getWaterfallId() {
      Object ref = waterfallId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        j_2 bs =
            (j_2) ref;
        String s = bs.y();
        waterfallId_ = s;
        return s;
      }
    }

    public String getLineItemId() {
      Object ref = lineItemId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        j_2 bs =
            (j_2) ref;
        String s = bs.y();
        lineItemId_ = s;
        return s;
      }
    }

    public String getAdNetworkId() {
      Object ref = adNetworkId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        j_2 bs =
            (j_2) ref;
        String s = bs.y();
        adNetworkId_ = s;
        return s;
      }
    }

    public String getConfigVersion() {
      Object ref = configVersion_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        j_2 bs =
            (j_2) ref;
        String s = bs.y();
        configVersion_ = s;
        return s;
      }
    }

    public String getAdSource() {
      Object ref = adSource_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        j_2 bs =
            (j_2) ref;
        String s = bs.y();
        adSource_ = s;
        return s;
      }
    }

    public boolean hasTimestamp() {
      // True only when timestamp_ is non-null. A timestamp explicitly set to m2_2.d still counts
      // as present here.
      return timestamp_ != null;
    }

    public m2_2 getTimestamp() {
      // Never returns null: when the timestamp is absent it returns m2_2.d. Callers must use
      // hasTimestamp to tell an unset timestamp from one equal to that instance.
      return timestamp_ == null ? m2_2.d : timestamp_;
    }

    public String getSessionId() {
      Object ref = sessionId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        j_2 bs =
            (j_2) ref;
        String s = bs.y();
        sessionId_ = s;
        return s;
      }
    }

    public String getSdkVersion() {
      Object ref = sdkVersion_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        j_2 bs =
            (j_2) ref;
        String s = bs.y();
        sdkVersion_ = s;
        return s;
      }
    }

    public String getLoadCallId() {
      Object ref = loadCallId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        j_2 bs =
            (j_2) ref;
        String s = bs.y();
        loadCallId_ = s;
        return s;
      }
    }

    public String getInstallationId() {
      Object ref = installationId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        j_2 bs =
            (j_2) ref;
        String s = bs.y();
        installationId_ = s;
        return s;
      }
    }

    public String getAbVariantId() {
      Object ref = abVariantId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        j_2 bs =
            (j_2) ref;
        String s = bs.y();
        abVariantId_ = s;
        return s;
      }
    }

    @Override
    public final boolean isInitialized() {
      // Memoized check with no required fields to test. The first call moves -1 to 1 and returns
      // true, and nothing in this class stores 0.
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(m_2 output)
            throws IOException {
      // Writes fields in ascending field number, 1 to 17, then the unknown fields. A string field
      // is skipped when empty, an int field when it equals its UNKNOWN enum number, and the
      // timestamp when null. getSerializedSize applies the same rules and must be kept in step
      // with this method.
      Object configurationResponseInstanceIdRef = configurationResponseInstanceId_;
      j_2 configurationResponseInstanceIdBytes;
      // Converts a String to its j_2 form once and stores that form back, so the emptiness test
      // and later writes reuse it instead of converting again.
      if (configurationResponseInstanceIdRef instanceof String) {
        configurationResponseInstanceIdBytes = j_2.q((String) configurationResponseInstanceIdRef);
        configurationResponseInstanceId_ = configurationResponseInstanceIdBytes;
      } else {
        configurationResponseInstanceIdBytes = (j_2) configurationResponseInstanceIdRef;
      }
      // An empty value writes nothing, so a parser sees the field as absent and keeps its default.
      if (!configurationResponseInstanceIdBytes.isEmpty()) {
        l0_2.writeString(output, 1, this.configurationResponseInstanceId_);
      }
      Object appIdRef = appId_;
      j_2 appIdBytes;
      if (appIdRef instanceof String) {
        appIdBytes = j_2.q((String) appIdRef);
        appId_ = appIdBytes;
      } else {
        appIdBytes = (j_2) appIdRef;
      }
      if (!appIdBytes.isEmpty()) {
        l0_2.writeString(output, 2, this.appId_);
      }
      // Compares against the enum's number, not against 0. A platform_ equal to PLATFORM_UNKNOWN's
      // number is left out of the output.
      if (this.platform_ != ContextProto.Platform.PLATFORM_UNKNOWN.getNumber()) {
        output.U(3, this.platform_);
      }
      Object adUnitIdRef = adUnitId_;
      j_2 adUnitIdBytes;
      if (adUnitIdRef instanceof String) {
        adUnitIdBytes = j_2.q((String) adUnitIdRef);
        adUnitId_ = adUnitIdBytes;
      } else {
        adUnitIdBytes = (j_2) adUnitIdRef;
      }
      if (!adUnitIdBytes.isEmpty()) {
        l0_2.writeString(output, 4, this.adUnitId_);
      }
      Object waterfallIdRef = waterfallId_;
      j_2 waterfallIdBytes;
      if (waterfallIdRef instanceof String) {
        waterfallIdBytes = j_2.q((String) waterfallIdRef);
        waterfallId_ = waterfallIdBytes;
      } else {
        waterfallIdBytes = (j_2) waterfallIdRef;
      }
      if (!waterfallIdBytes.isEmpty()) {
        l0_2.writeString(output, 5, this.waterfallId_);
      }
      Object lineItemIdRef = lineItemId_;
      j_2 lineItemIdBytes;
      if (lineItemIdRef instanceof String) {
        lineItemIdBytes = j_2.q((String) lineItemIdRef);
        lineItemId_ = lineItemIdBytes;
      } else {
        lineItemIdBytes = (j_2) lineItemIdRef;
      }
      if (!lineItemIdBytes.isEmpty()) {
        l0_2.writeString(output, 6, this.lineItemId_);
      }
      Object adNetworkIdRef = adNetworkId_;
      j_2 adNetworkIdBytes;
      if (adNetworkIdRef instanceof String) {
        adNetworkIdBytes = j_2.q((String) adNetworkIdRef);
        adNetworkId_ = adNetworkIdBytes;
      } else {
        adNetworkIdBytes = (j_2) adNetworkIdRef;
      }
      if (!adNetworkIdBytes.isEmpty()) {
        l0_2.writeString(output, 7, this.adNetworkId_);
      }
      // The action is field 8 and is left out when it equals LINE_ITEM_ACTION_UNKNOWN's number.
      if (this.action_ != ActionsProto.LineItemAction.LINE_ITEM_ACTION_UNKNOWN.getNumber()) {
        output.U(8, this.action_);
      }
      Object configVersionRef = configVersion_;
      j_2 configVersionBytes;
      if (configVersionRef instanceof String) {
        configVersionBytes = j_2.q((String) configVersionRef);
        configVersion_ = configVersionBytes;
      } else {
        configVersionBytes = (j_2) configVersionRef;
      }
      if (!configVersionBytes.isEmpty()) {
        l0_2.writeString(output, 9, this.configVersion_);
      }
      Object adSourceRef = adSource_;
      j_2 adSourceBytes;
      if (adSourceRef instanceof String) {
        adSourceBytes = j_2.q((String) adSourceRef);
        adSource_ = adSourceBytes;
      } else {
        adSourceBytes = (j_2) adSourceRef;
      }
      if (!adSourceBytes.isEmpty()) {
        l0_2.writeString(output, 10, this.adSource_);
      }
      // The timestamp is field 11 and is written only when present. Because timestamp_ is non-null
      // inside this branch, getTimestamp returns it rather than m2_2.d.
      if (this.timestamp_ != null) {
        output.W(11, getTimestamp());
      }
      Object sessionIdRef = sessionId_;
      j_2 sessionIdBytes;
      if (sessionIdRef instanceof String) {
        sessionIdBytes = j_2.q((String) sessionIdRef);
        sessionId_ = sessionIdBytes;
      } else {
        sessionIdBytes = (j_2) sessionIdRef;
      }
      if (!sessionIdBytes.isEmpty()) {
        l0_2.writeString(output, 12, this.sessionId_);
      }
      Object sdkVersionRef = sdkVersion_;
      j_2 sdkVersionBytes;
      if (sdkVersionRef instanceof String) {
        sdkVersionBytes = j_2.q((String) sdkVersionRef);
        sdkVersion_ = sdkVersionBytes;
      } else {
        sdkVersionBytes = (j_2) sdkVersionRef;
      }
      if (!sdkVersionBytes.isEmpty()) {
        l0_2.writeString(output, 13, this.sdkVersion_);
      }
      Object loadCallIdRef = loadCallId_;
      j_2 loadCallIdBytes;
      if (loadCallIdRef instanceof String) {
        loadCallIdBytes = j_2.q((String) loadCallIdRef);
        loadCallId_ = loadCallIdBytes;
      } else {
        loadCallIdBytes = (j_2) loadCallIdRef;
      }
      if (!loadCallIdBytes.isEmpty()) {
        l0_2.writeString(output, 14, this.loadCallId_);
      }
      // usageType_ is field 15 and is skipped when it equals USAGE_TYPE_UNKNOWN's number.
      if (this.usageType_ != ContextProto.UsageType.USAGE_TYPE_UNKNOWN.getNumber()) {
        output.U(15, this.usageType_);
      }
      Object installationIdRef = installationId_;
      j_2 installationIdBytes;
      if (installationIdRef instanceof String) {
        installationIdBytes = j_2.q((String) installationIdRef);
        installationId_ = installationIdBytes;
      } else {
        installationIdBytes = (j_2) installationIdRef;
      }
      if (!installationIdBytes.isEmpty()) {
        l0_2.writeString(output, 16, this.installationId_);
      }
      Object abVariantIdRef = abVariantId_;
      j_2 abVariantIdBytes;
      if (abVariantIdRef instanceof String) {
        abVariantIdBytes = j_2.q((String) abVariantIdRef);
        abVariantId_ = abVariantIdBytes;
      } else {
        abVariantIdBytes = (j_2) abVariantIdRef;
      }
      if (!abVariantIdBytes.isEmpty()) {
        l0_2.writeString(output, 17, this.abVariantId_);
      }
      // Unknown fields kept by the parser go out last, after field 17, so a message that is parsed
      // and then written out again passes them through.
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // Returns the cached size when memoizedSize is not -1. Otherwise it sums the fields that
      // writeTo emits, under the same skip rules, and caches the total. Nothing in this class
      // resets memoizedSize once it is set.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      Object configurationResponseInstanceIdRef = configurationResponseInstanceId_;
      j_2 configurationResponseInstanceIdBytes;
      // Same String-to-j_2 conversion as in writeTo, so computing a size also changes which form
      // the string fields hold.
      if (configurationResponseInstanceIdRef instanceof String) {
        configurationResponseInstanceIdBytes = j_2.q((String) configurationResponseInstanceIdRef);
        configurationResponseInstanceId_ = configurationResponseInstanceIdBytes;
      } else {
        configurationResponseInstanceIdBytes = (j_2) configurationResponseInstanceIdRef;
      }
      if (!configurationResponseInstanceIdBytes.isEmpty()) {
        size += l0_2.computeStringSize(1, this.configurationResponseInstanceId_);
      }
      Object appIdRef = appId_;
      j_2 appIdBytes;
      if (appIdRef instanceof String) {
        appIdBytes = j_2.q((String) appIdRef);
        appId_ = appIdBytes;
      } else {
        appIdBytes = (j_2) appIdRef;
      }
      if (!appIdBytes.isEmpty()) {
        size += l0_2.computeStringSize(2, this.appId_);
      }
      if (this.platform_ != ContextProto.Platform.PLATFORM_UNKNOWN.getNumber()) {
        // Sizes the int as field 3. It is paired with output.U(3, ...) in writeTo, and both must
        // use the same field number and the same skip condition.
        size += m_2
                .g(3, this.platform_);
      }
      Object adUnitIdRef = adUnitId_;
      j_2 adUnitIdBytes;
      if (adUnitIdRef instanceof String) {
        adUnitIdBytes = j_2.q((String) adUnitIdRef);
        adUnitId_ = adUnitIdBytes;
      } else {
        adUnitIdBytes = (j_2) adUnitIdRef;
      }
      if (!adUnitIdBytes.isEmpty()) {
        size += l0_2.computeStringSize(4, this.adUnitId_);
      }
      Object waterfallIdRef = waterfallId_;
      j_2 waterfallIdBytes;
      if (waterfallIdRef instanceof String) {
        waterfallIdBytes = j_2.q((String) waterfallIdRef);
        waterfallId_ = waterfallIdBytes;
      } else {
        waterfallIdBytes = (j_2) waterfallIdRef;
      }
      if (!waterfallIdBytes.isEmpty()) {
        size += l0_2.computeStringSize(5, this.waterfallId_);
      }
      Object lineItemIdRef = lineItemId_;
      j_2 lineItemIdBytes;
      if (lineItemIdRef instanceof String) {
        lineItemIdBytes = j_2.q((String) lineItemIdRef);
        lineItemId_ = lineItemIdBytes;
      } else {
        lineItemIdBytes = (j_2) lineItemIdRef;
      }
      if (!lineItemIdBytes.isEmpty()) {
        size += l0_2.computeStringSize(6, this.lineItemId_);
      }
      Object adNetworkIdRef = adNetworkId_;
      j_2 adNetworkIdBytes;
      if (adNetworkIdRef instanceof String) {
        adNetworkIdBytes = j_2.q((String) adNetworkIdRef);
        adNetworkId_ = adNetworkIdBytes;
      } else {
        adNetworkIdBytes = (j_2) adNetworkIdRef;
      }
      if (!adNetworkIdBytes.isEmpty()) {
        size += l0_2.computeStringSize(7, this.adNetworkId_);
      }
      if (this.action_ != ActionsProto.LineItemAction.LINE_ITEM_ACTION_UNKNOWN.getNumber()) {
        size += m_2
                .g(8, this.action_);
      }
      Object configVersionRef = configVersion_;
      j_2 configVersionBytes;
      if (configVersionRef instanceof String) {
        configVersionBytes = j_2.q((String) configVersionRef);
        configVersion_ = configVersionBytes;
      } else {
        configVersionBytes = (j_2) configVersionRef;
      }
      if (!configVersionBytes.isEmpty()) {
        size += l0_2.computeStringSize(9, this.configVersion_);
      }
      Object adSourceRef = adSource_;
      j_2 adSourceBytes;
      if (adSourceRef instanceof String) {
        adSourceBytes = j_2.q((String) adSourceRef);
        adSource_ = adSourceBytes;
      } else {
        adSourceBytes = (j_2) adSourceRef;
      }
      if (!adSourceBytes.isEmpty()) {
        size += l0_2.computeStringSize(10, this.adSource_);
      }
      if (this.timestamp_ != null) {
        // Uses m_2.r for the timestamp as field 11, the size side of the output.W(11, ...) call in
        // writeTo.
        size += m_2
                .r(11, getTimestamp());
      }
      Object sessionIdRef = sessionId_;
      j_2 sessionIdBytes;
      if (sessionIdRef instanceof String) {
        sessionIdBytes = j_2.q((String) sessionIdRef);
        sessionId_ = sessionIdBytes;
      } else {
        sessionIdBytes = (j_2) sessionIdRef;
      }
      if (!sessionIdBytes.isEmpty()) {
        size += l0_2.computeStringSize(12, this.sessionId_);
      }
      Object sdkVersionRef = sdkVersion_;
      j_2 sdkVersionBytes;
      if (sdkVersionRef instanceof String) {
        sdkVersionBytes = j_2.q((String) sdkVersionRef);
        sdkVersion_ = sdkVersionBytes;
      } else {
        sdkVersionBytes = (j_2) sdkVersionRef;
      }
      if (!sdkVersionBytes.isEmpty()) {
        size += l0_2.computeStringSize(13, this.sdkVersion_);
      }
      Object loadCallIdRef = loadCallId_;
      j_2 loadCallIdBytes;
      if (loadCallIdRef instanceof String) {
        loadCallIdBytes = j_2.q((String) loadCallIdRef);
        loadCallId_ = loadCallIdBytes;
      } else {
        loadCallIdBytes = (j_2) loadCallIdRef;
      }
      if (!loadCallIdBytes.isEmpty()) {
        size += l0_2.computeStringSize(14, this.loadCallId_);
      }
      if (this.usageType_ != ContextProto.UsageType.USAGE_TYPE_UNKNOWN.getNumber()) {
        size += m_2
                .g(15, this.usageType_);
      }
      Object installationIdRef = installationId_;
      j_2 installationIdBytes;
      if (installationIdRef instanceof String) {
        installationIdBytes = j_2.q((String) installationIdRef);
        installationId_ = installationIdBytes;
      } else {
        installationIdBytes = (j_2) installationIdRef;
      }
      if (!installationIdBytes.isEmpty()) {
        size += l0_2.computeStringSize(16, this.installationId_);
      }
      Object abVariantIdRef = abVariantId_;
      j_2 abVariantIdBytes;
      if (abVariantIdRef instanceof String) {
        abVariantIdBytes = j_2.q((String) abVariantIdRef);
        abVariantId_ = abVariantIdBytes;
      } else {
        abVariantIdBytes = (j_2) abVariantIdRef;
      }
      if (!abVariantIdBytes.isEmpty()) {
        size += l0_2.computeStringSize(17, this.abVariantId_);
      }
      // Unknown fields count toward the total because writeTo writes them too.
      size += unknownFields.getSerializedSize();
      // Caches the total in memoizedSize, where -1 stays reserved for "not yet computed".
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      // Compares field by field in field-number order. Strings are compared through the getters,
      // so both sides compare as String whatever form each one stores. The getters may rewrite
      // fields as a side effect.
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof LineItemEvent)) {
        // Any object that is not a LineItemEvent is handed to the superclass comparison instead of
        // getting false here.
        return super.equals(obj);
      }
      LineItemEvent other = (LineItemEvent) obj;

      if (!getConfigurationResponseInstanceId()
              .equals(other.getConfigurationResponseInstanceId())) return false;
      if (!getAppId()
              .equals(other.getAppId())) return false;
      // Int fields compare raw numbers, so two unrecognized enum numbers are equal only when they
      // are identical.
      if (platform_ != other.platform_) return false;
      if (!getAdUnitId()
              .equals(other.getAdUnitId())) return false;
      if (!getWaterfallId()
              .equals(other.getWaterfallId())) return false;
      if (!getLineItemId()
              .equals(other.getLineItemId())) return false;
      if (!getAdNetworkId()
              .equals(other.getAdNetworkId())) return false;
      if (action_ != other.action_) return false;
      if (!getConfigVersion()
              .equals(other.getConfigVersion())) return false;
      if (!getAdSource()
              .equals(other.getAdSource())) return false;
      // Presence is compared first, and values only when both sides have a timestamp. An absent
      // timestamp therefore never equals a present one that holds m2_2.d.
      if (hasTimestamp() != other.hasTimestamp()) return false;
      if (hasTimestamp()) {
        if (!getTimestamp()
                .equals(other.getTimestamp())) return false;
      }
      if (!getSessionId()
              .equals(other.getSessionId())) return false;
      if (!getSdkVersion()
              .equals(other.getSdkVersion())) return false;
      if (!getLoadCallId()
              .equals(other.getLoadCallId())) return false;
      if (usageType_ != other.usageType_) return false;
      if (!getInstallationId()
              .equals(other.getInstallationId())) return false;
      if (!getAbVariantId()
              .equals(other.getAbVariantId())) return false;
      // Unknown fields count too: two messages with the same known fields but different
      // unrecognized tags are not equal.
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // A memoizedHashCode of 0 means "not yet computed", so a hash that happens to come out as 0
      // is recomputed on every call.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Mixes the descriptor and each field number with the field's value.
      int hash = ((AdEventsProto.lineItemEventDescriptor.hashCode() + 779) * 37 + 1) * 53;
      // Each step adds a value to the running hash, multiplies by 37, adds the number of the field
      // folded next, and multiplies by 53. Java int arithmetic wraps on overflow. For example,
      // with running hash h = 1 and string hash s = 0, ((0 + 1) * 37 + 2) * 53 gives 2067.
      hash = ((getConfigurationResponseInstanceId().hashCode() + hash) * 37 + 2) * 53;
      // The int fields go through IntFieldHash.addAndStep, which receives the raw platform_
      // number, the same multipliers 37 and 53, and the next field number, 4.
      hash = IntFieldHash.addAndStep(((getAppId().hashCode() + hash) * 37 + 3) * 53, platform_, 37, 4, 53);
      hash = ((getAdUnitId().hashCode() + hash) * 37 + 5) * 53;
      hash = ((getWaterfallId().hashCode() + hash) * 37 + 6) * 53;
      hash = ((getLineItemId().hashCode() + hash) * 37 + 7) * 53;
      hash = IntFieldHash.addAndStep(((getAdNetworkId().hashCode() + hash) * 37 + 8) * 53, action_, 37, 9, 53);
      hash = ((getConfigVersion().hashCode() + hash) * 37 + 10) * 53;
      // adSource_, field 10, is added without the usual step, because the number that follows
      // depends on whether the timestamp is present.
      hash = getAdSource().hashCode() + hash;
      // With a timestamp, FieldHash.step folds in 11 and the timestamp's hash is added; without
      // one, that part is skipped. Either way a final step folds in 12 before sessionId_, so
      // presence alone changes the result.
      hash = FieldHash.step(hasTimestamp() ? FieldHash.step(hash, 37, 11, 53) + getTimestamp().hashCode() : hash, 37, 12, 53);
      hash = ((getSessionId().hashCode() + hash) * 37 + 13) * 53;
      hash = ((getSdkVersion().hashCode() + hash) * 37 + 14) * 53;
      hash = IntFieldHash.addAndStep(((getLoadCallId().hashCode() + hash) * 37 + 15) * 53, usageType_, 37, 16, 53);
      hash = ((getInstallationId().hashCode() + hash) * 37 + 17) * 53;
      // The last field is multiplied by 29 instead of taking another step, and the unknown fields'
      // hash is added after it.
      hash = (getAbVariantId().hashCode() + hash) * 29;
      // Caches the result and returns it in one assignment.
      return this.memoizedHashCode = unknownFields.hashCode() + hash;
    }

    @Override
    public f1_2.a_2 newBuilderForType() {
      // Goes through DEFAULT_INSTANCE.toBuilder(), which returns a fresh Builder holding defaults.
      return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public Builder toBuilder() {
      // The default instance gets a plain new Builder. Any other instance is copied in through
      // mergeFrom, which copies only non-empty strings, non-zero ints and a present timestamp, so
      // default fields stay at their defaults.
      return this == DEFAULT_INSTANCE
              ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public f1_2.a_2 newBuilderForType(
        l0_2.c_2 parent) {
      // Passes the parent to the builder's superclass. The builder's own fields start at their
      // declared defaults.
      return new Builder(parent);
    }

    /**
     * Mutable counterpart of LineItemEvent. Setters and mergeFrom fill its fields and call
     * onChanged after each change, and buildPartial copies the fields into a new message. String
     * fields can hold the same String or j_2 mix as the message's fields.
     */
    public static final class Builder extends l0_2.b_2 implements l1_2 {
      /**
       * Null until set or merged. buildPartial copies this reference into the message as it is.
       */
      public m2_2 timestamp_;
      public Object configurationResponseInstanceId_ = "";
      public Object appId_ = "";
      public int platform_ = 0;
      public Object adUnitId_ = "";
      public Object waterfallId_ = "";
      public Object lineItemId_ = "";
      public Object adNetworkId_ = "";
      public int action_ = 0;
      public Object configVersion_ = "";
      public Object adSource_ = "";
      public Object sessionId_ = "";
      public Object sdkVersion_ = "";
      public Object loadCallId_ = "";
      public int usageType_ = 0;
      public Object installationId_ = "";
      public Object abVariantId_ = "";

      /**
       * Fields start at the defaults given in their declarations; this constructor assigns none of
       * them.
       */
      public Builder() {
        LineItemEvent defaultInstance = LineItemEvent.DEFAULT_INSTANCE;
      }

      public Builder(
          l0_2.c_2 parent) {
        super(parent);
        LineItemEvent defaultInstance = LineItemEvent.DEFAULT_INSTANCE;
      }

      public Builder mergeFrom(LineItemEvent other) {
        // Identity check only. A different instance that happens to hold all defaults still runs
        // every step below, each of which then changes nothing but the unknown-field merge.
        if (other == LineItemEvent.DEFAULT_INSTANCE) return this;
        // Overwrites a field only when other holds a non-default value: a non-empty string, a
        // non-zero int, or a present timestamp. Merging can therefore never reset a field to its
        // default; resetFields does that.
        if (!other.getConfigurationResponseInstanceId().isEmpty()) {
          // Copies the stored reference, String or j_2, as it is. The emptiness test above used
          // the getter, which may already have converted other's field to a String.
          configurationResponseInstanceId_ = other.configurationResponseInstanceId_;
          onChanged();
        }
        if (!other.getAppId().isEmpty()) {
          appId_ = other.appId_;
          onChanged();
        }
        // Here "unset" means 0, while writeTo compares against PLATFORM_UNKNOWN's number.
        if (other.platform_ != 0) {
          platform_ = other.platform_;
          onChanged();
        }
        if (!other.getAdUnitId().isEmpty()) {
          adUnitId_ = other.adUnitId_;
          onChanged();
        }
        if (!other.getWaterfallId().isEmpty()) {
          waterfallId_ = other.waterfallId_;
          onChanged();
        }
        if (!other.getLineItemId().isEmpty()) {
          lineItemId_ = other.lineItemId_;
          onChanged();
        }
        if (!other.getAdNetworkId().isEmpty()) {
          adNetworkId_ = other.adNetworkId_;
          onChanged();
        }
        if (other.action_ != 0) {
          action_ = other.action_;
          onChanged();
        }
        if (!other.getConfigVersion().isEmpty()) {
          configVersion_ = other.configVersion_;
          onChanged();
        }
        if (!other.getAdSource().isEmpty()) {
          adSource_ = other.adSource_;
          onChanged();
        }
        // If this builder already has a timestamp, other's timestamp is passed to f on a builder
        // made with m2_2.a from the current one, and the rebuilt result is kept. Otherwise other's
        // timestamp reference is taken as it is.
        if (other.hasTimestamp()) {
          m2_2 value = other.getTimestamp();
          if (timestamp_ != null) {
            m2_2.b_2 merged = m2_2.a(timestamp_);
            merged.f(value);
            value = merged.buildPartial();
          }
          timestamp_ = value;
          onChanged();
        }
        if (!other.getSessionId().isEmpty()) {
          sessionId_ = other.sessionId_;
          onChanged();
        }
        if (!other.getSdkVersion().isEmpty()) {
          sdkVersion_ = other.sdkVersion_;
          onChanged();
        }
        if (!other.getLoadCallId().isEmpty()) {
          loadCallId_ = other.loadCallId_;
          onChanged();
        }
        if (other.usageType_ != 0) {
          usageType_ = other.usageType_;
          onChanged();
        }
        if (!other.getInstallationId().isEmpty()) {
          installationId_ = other.installationId_;
          onChanged();
        }
        if (!other.getAbVariantId().isEmpty()) {
          abVariantId_ = other.abVariantId_;
          onChanged();
        }
        // Unknown fields are merged unconditionally, and onChanged runs once more even when no
        // known field changed.
        super.mergeUnknownFields_2(other.unknownFields);
        onChanged();
        return this;
      }

      @Override
      public l0_2.b_2 addRepeatedField(
          s_2.g_2 field,
          Object value) {
        return (Builder) super.addRepeatedField(field, value);
      }

      public Builder mergeFromInput(
          k_2 input,
          z_2 extensionRegistry)
          throws IOException {
        // Parses a message from input with PARSER and merges it into this builder. On a parse
        // failure, the partial message is taken from the exception and merged in the finally block
        // before e.j() is thrown, so fields read before the failure still land in the builder.
        LineItemEvent parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (o0_2 e) {
          // e.a holds the partial message that the parser attached before rethrowing.
          parsedMessage = (LineItemEvent) e.a;
          throw e.j();
        } finally {
          // parsedMessage is null when the parser threw something other than o0_2, such as
          // NullPointerException from a null registry. In that case nothing is merged.
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      @Override
      public l0_2.b_2 clearField(
              s_2.g_2 field) {
        return (Builder) super.clearField(field);
      }

      @Override
      public LineItemEvent buildPartial() {
        // Builds without the isInitialized check: it constructs the message from this builder,
        // assigns every field directly, then calls onBuilt. Assigning new values to the builder
        // afterwards does not change the fields of a message it already built.
        LineItemEvent result = new LineItemEvent(this);
        result.configurationResponseInstanceId_ = configurationResponseInstanceId_;
        result.appId_ = appId_;
        result.platform_ = platform_;
        result.adUnitId_ = adUnitId_;
        result.waterfallId_ = waterfallId_;
        result.lineItemId_ = lineItemId_;
        result.adNetworkId_ = adNetworkId_;
        result.action_ = action_;
        result.configVersion_ = configVersion_;
        result.adSource_ = adSource_;
        // The timestamp reference is shared with the builder, not rebuilt.
        result.timestamp_ = timestamp_;
        result.sessionId_ = sessionId_;
        result.sdkVersion_ = sdkVersion_;
        result.loadCallId_ = loadCallId_;
        result.usageType_ = usageType_;
        result.installationId_ = installationId_;
        result.abVariantId_ = abVariantId_;
        onBuilt();
        return result;
      }

      @Override
      public f1_2 getDefaultInstanceForType() {
        return LineItemEvent.DEFAULT_INSTANCE;
      }

      @Override
      public s_2.b_2
      getDescriptorForType() {
        return AdEventsProto.lineItemEventDescriptor;
      }

      @Override
      public l0_2.f_2
      internalGetFieldAccessorTable() {
        l0_2.f_2 table = AdEventsProto.lineItemEventFieldAccessorTable;
        table.c(LineItemEvent.class, Builder.class);
        return table;
      }

      @Override
      public q6.a_2.a_3 mergeFrom(f1_2 other) {
        // Routes a LineItemEvent to the typed mergeFrom above. Any other f1_2 goes to the
        // superclass's generic merge.
        if (other instanceof LineItemEvent) {
          mergeFrom((LineItemEvent) other);
        } else {
          super.mergeFrom(other);
        }
        return this;
      }

      @Override
      public l0_2.b_2 setField(
          s_2.g_2 field,
          Object value) {
        return (Builder) super.setField(field, value);
      }

      @Override
      public l0_2.b_2 setRepeatedField_2(
          s_2.g_2 field,
          int index, Object value) {
        return (Builder) super.setRepeatedField_2(field, index, value);
      }

      @Override
      public l0_2.b_2 setUnknownFields(
          final r2_2 unknownFields) {
        return (Builder) super.setUnknownFields(unknownFields);
      }

      @Override
      public l0_2.b_2 clearOneof_2(
              s_2.k_2 oneof) {
        return (Builder) super.clearOneof_2(oneof);
      }

      @Override
      public q6.b_2.a_2 clone_2() {
        // All clone variants in this builder delegate to super.clone_4() and cast the result to
        // Builder.
        return (Builder) super.clone_4();
      }

      @Override
      public i1_2 getDefaultInstanceForType_2() {
        return LineItemEvent.DEFAULT_INSTANCE;
      }

      @Override
      public l0_2.b_2 mergeUnknownFields_2(
          final r2_2 unknownFields) {
        return (Builder) super.mergeUnknownFields_2(unknownFields);
      }

      @Override
      public f1_2.a_2 setRepeatedField(
          s_2.g_2 field,
          int index, Object value) {
        // Same delegation as setRepeatedField_2 above, exposed under the f1_2.a_2 return type.
        return (Builder) super.setRepeatedField_2(field, index, value);
      }

      @Override
      public f1_2.a_2 clearOneof(
              s_2.k_2 oneof) {
        return (Builder) super.clearOneof_2(oneof);
      }

      @Override
      public l0_2.b_2 clone_4() {
        return (Builder) super.clone_4();
      }

      @Override
      public f1_2.a_2 mergeUnknownFields(
          final r2_2 unknownFields) {
        return (Builder) super.mergeUnknownFields_2(unknownFields);
      }

      @Override
      public f1_2.a_2 clone() {
        return (Builder) super.clone_4();
      }

      @Override
      public i1_2.a_2 clone_3() {
        return (Builder) super.clone_4();
      }

      @Override
      public LineItemEvent build() {
        // Calls buildPartial, then isInitialized on the result. A fresh result starts at -1, and
        // that check sets it to 1 and passes.
        LineItemEvent result = buildPartial();
        if (!result.isInitialized()) {
          throw q6.a_2.a_3.newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public q6.a_2.a_3 clear_3() {
        // Every clear variant resets through resetFields and returns this builder.
        resetFields();
        return this;
      }

      @Override
      public f1_2.a_2 clear() {
        resetFields();
        return this;
      }

      @Override
      public i1_2.a_2 clear_2() {
        resetFields();
        return this;
      }

      @Override
      public l0_2.b_2 clear_4() {
        resetFields();
        return this;
      }

      public Builder resetFields() {
        // Clears the superclass state with super.clear_4() first, then restores each field to its
        // declared default and sets the timestamp back to null.
        super.clear_4();
        configurationResponseInstanceId_ = "";
        appId_ = "";
        platform_ = 0;
        adUnitId_ = "";
        waterfallId_ = "";
        lineItemId_ = "";
        adNetworkId_ = "";
        action_ = 0;
        configVersion_ = "";
        adSource_ = "";
        timestamp_ = null;
        sessionId_ = "";
        sdkVersion_ = "";
        loadCallId_ = "";
        usageType_ = 0;
        installationId_ = "";
        abVariantId_ = "";
        return this;
      }

      @Override
      public final boolean isInitialized() {
        // No field is required, so the builder reports itself initialized without checking
        // anything.
        return true;
      }

      @Override
      public q6.a_2.a_3 mergeFrom_13(
          k_2 input,
          z_2 extensionRegistry)
          throws IOException {
        // mergeFrom_13, mergeFrom_11 and the f1_2.a_2 mergeFrom below all parse through
        // mergeFromInput and return this builder.
        mergeFromInput(input, extensionRegistry);
        return this;
      }

      @Override
      public q6.b_2.a_2 mergeFrom_11(
          k_2 input,
          z_2 extensionRegistry)
          throws IOException {
        mergeFromInput(input, extensionRegistry);
        return this;
      }

      @Override
      public f1_2.a_2 mergeFrom(
          k_2 input,
          z_2 extensionRegistry)
          throws IOException {
        mergeFromInput(input, extensionRegistry);
        return this;
      }

      public Builder setAppId(String value) {
        // Rejects null with NullPointerException. An empty string is accepted and later left out
        // by writeTo.
        appId_ = Objects.requireNonNull(value);
        onChanged();
        return this;
      }

      public Builder setPlatform(int value) {
        // Stores any int without checking it against ContextProto.Platform, so a number with no
        // matching constant is kept through serialization and parsing.
        platform_ = value;
        onChanged();
        return this;
      }

      public Builder setAdUnitId(String value) {
        adUnitId_ = Objects.requireNonNull(value);
        onChanged();
        return this;
      }

      public Builder setLineItemId(String value) {
        lineItemId_ = Objects.requireNonNull(value);
        onChanged();
        return this;
      }

      public Builder setAdNetworkId(String value) {
        adNetworkId_ = Objects.requireNonNull(value);
        onChanged();
        return this;
      }

      public Builder setLineItemAction(ActionsProto.LineItemAction value) {
        // Stores the enum's number, so a null argument fails with NullPointerException on
        // getNumber.
        action_ = value.getNumber();
        onChanged();
        return this;
      }

      public Builder setWaterfallId(String value) {
        waterfallId_ = Objects.requireNonNull(value);
        onChanged();
        return this;
      }

      /** The event id: field 10, the one before the timestamp, held in adSource_. */
      public Builder setEventId(String value) {
        adSource_ = Objects.requireNonNull(value);
        onChanged();
        return this;
      }

      public Builder setTimestamp(m2_2 value) {
        // Replaces any timestamp already set, unlike mergeFrom and the parser, which merge into an
        // existing one. Null is rejected, so resetFields is the way to clear the timestamp.
        timestamp_ = Objects.requireNonNull(value);
        onChanged();
        return this;
      }

      public Builder setSessionId(String value) {
        sessionId_ = Objects.requireNonNull(value);
        onChanged();
        return this;
      }

      public Builder setConfigurationResponseInstanceId(String value) {
        configurationResponseInstanceId_ = Objects.requireNonNull(value);
        onChanged();
        return this;
      }

      public Builder setConfigurationVersion(String value) {
        // Fills configVersion_, which writeTo emits as field 9.
        configVersion_ = Objects.requireNonNull(value);
        onChanged();
        return this;
      }

      public Builder setSdkVersion(String value) {
        sdkVersion_ = Objects.requireNonNull(value);
        onChanged();
        return this;
      }

      public Builder setLoadCallId(String value) {
        loadCallId_ = Objects.requireNonNull(value);
        onChanged();
        return this;
      }

      public Builder setUsageType(int value) {
        // Takes a raw int, so any number is stored. writeTo leaves it out only when it equals
        // USAGE_TYPE_UNKNOWN's number.
        usageType_ = value;
        onChanged();
        return this;
      }

      public Builder setAbTestingVariantId(String value) {
        // Fills abVariantId_, field 17, the last field written before the unknown fields.
        abVariantId_ = Objects.requireNonNull(value);
        onChanged();
        return this;
      }

      public Builder setInstallationId(String value) {
        installationId_ = Objects.requireNonNull(value);
        onChanged();
        return this;
      }
    }

    @Override
    public v1_2<LineItemEvent> getParserForType() {
      // Returns the shared PARSER, whose parsePartialFrom handles every parse of this type.
      return PARSER;
    }

    @Override
    public f1_2 getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    @Override
    public i1_2 getDefaultInstanceForType_2() {
      return DEFAULT_INSTANCE;
    }


    public static Builder newBuilder() {
      // Same as new Builder(), because toBuilder on DEFAULT_INSTANCE takes that branch.
      return DEFAULT_INSTANCE.toBuilder();
    }
  }

  /**
   * Message with 14 fields numbered 1 to 14. It follows LineItemEvent's layout without
   * lineItemId_, adNetworkId_ and usageType_, so every field after waterfallId_ has a lower number
   * than its LineItemEvent namesake: action_ is 6 here and 8 there. Its descriptor is entry 1 of
   * the shared list.
   */
  public static final class WaterfallEvent extends l0_2 implements l1_2 {
    /**
     * Shared all-default instance. toBuilder and Builder.mergeFrom rely on this exact object for
     * their identity checks.
     */
    public static final WaterfallEvent DEFAULT_INSTANCE = new WaterfallEvent();
    public static final v1_2<WaterfallEvent> PARSER = new q6.c_2() {
      @Override
      public Object parsePartialFrom(k_2 input, z_2 extensionRegistry) throws o0_2 {
        // Fields absent from the input keep the no-arg constructor's defaults in the returned
        // message.
        WaterfallEvent message = new WaterfallEvent();
        Objects.requireNonNull(extensionRegistry);
        r2_2.b_2 unknownFields = r2_2.b();
        try {
          boolean done = false;
          // Reads tagged fields until the end of input or an unhandled tag.
          while (!done) {
            // Case values are the field number times eight, plus 2 for strings and the timestamp
            // or plus 0 for ints. 48 = 6*8 is action_ here, whereas LineItemEvent's parser has no
            // case 48 and passes that tag to parseUnknownField.
            int tag = input.G();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 10:
                message.configurationResponseInstanceId_ = input.F();
                break;
              case 18:
                message.appId_ = input.F();
                break;
              case 24:
                message.platform_ = input.p();
                break;
              case 34:
                message.adUnitId_ = input.F();
                break;
              case 42:
                message.waterfallId_ = input.F();
                break;
              case 48:
                message.action_ = input.p();
                break;
              case 58:
                message.configVersion_ = input.F();
                break;
              case 66:
                message.adSource_ = input.F();
                break;
              // Tag 74 = 9*8+2 is the timestamp here, while 74 is configVersion_ in LineItemEvent.
              // A second occurrence is combined with the first through a builder of the earlier
              // value.
              case 74: {
                m2_2.b_2 subBuilder = null;
                if (message.timestamp_ != null) {
                  subBuilder = message.timestamp_.toBuilder();
                }
                message.timestamp_ = input.w(m2_2.e, extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.f(message.timestamp_);
                  message.timestamp_ = subBuilder.buildPartial();
                }
                break;
              }
              case 82:
                message.sessionId_ = input.F();
                break;
              case 90:
                message.sdkVersion_ = input.F();
                break;
              case 98:
                message.loadCallId_ = input.F();
                break;
              case 106:
                message.installationId_ = input.F();
                break;
              // Tag 114 = 14*8+2 is abVariantId_, the last field this parser reads by name.
              case 114:
                message.abVariantId_ = input.F();
                break;
              default:
                // Unhandled tags go to parseUnknownField, and a false return from it ends the loop
                // without an error.
                if (!message.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                  done = true;
                }
                break;
            }
          }
        } catch (o0_2 e) {
          // The partial WaterfallEvent travels inside the rethrown exception, where
          // Builder.mergeFromInput picks it up.
          e.a = message;
          throw e;
        } catch (IOException e) {
          o0_2 wrapped = new o0_2(e);
          wrapped.a = message;
          throw wrapped;
        } finally {
          // Attaches the collected unknown fields whether parsing succeeded or threw.
          message.unknownFields = unknownFields.build();
          message.makeExtensionsImmutable();
        }
        return message;
      }
    };
    /**
     * Null when absent; getTimestamp falls back to m2_2.d.
     */
    public m2_2 timestamp_;
    public byte memoizedIsInitialized = -1;
    /**
     * Each string field holds a String or a j_2 and switches form when it is read through a getter
     * or serialized.
     */
    public volatile Object configurationResponseInstanceId_;
    public volatile Object appId_;
    public int platform_;
    public volatile Object adUnitId_;
    public volatile Object waterfallId_;
    /**
     * Raw number of an ActionsProto.WaterfallAction. 0 is both the default and the value
     * Builder.mergeFrom treats as unset.
     */
    public int action_;
    public volatile Object configVersion_;
    public volatile Object adSource_;
    public volatile Object sessionId_;
    public volatile Object sdkVersion_;
    public volatile Object loadCallId_;
    public volatile Object installationId_;
    public volatile Object abVariantId_;

    public WaterfallEvent(
        l0_2.b_2<?> builder) {
      // Called by buildPartial, which assigns all 14 fields right after this.
      super(builder);
    }

    /**
     * Sets every string to the empty string and every int to 0, and leaves the timestamp null.
     */
    public WaterfallEvent() {
      configurationResponseInstanceId_ = "";
      appId_ = "";
      platform_ = 0;
      adUnitId_ = "";
      waterfallId_ = "";
      action_ = 0;
      configVersion_ = "";
      adSource_ = "";
      sessionId_ = "";
      sdkVersion_ = "";
      loadCallId_ = "";
      installationId_ = "";
      abVariantId_ = "";
    }

    @Override
    public Object newInstance(
        l0_2.g_2 unused) {
      return new WaterfallEvent();
    }

    @Override
    public final r2_2
    getUnknownFields() {
      return this.unknownFields;
    }

    @Override
    public l0_2.f_2
    internalGetFieldAccessorTable() {
      // Registers WaterfallEvent and its Builder with the shared table through c on each call.
      l0_2.f_2 table = AdEventsProto.waterfallEventFieldAccessorTable;
      table.c(WaterfallEvent.class, Builder.class);
      return table;
    }

    public String getConfigurationResponseInstanceId() {
      // Lazy String getter: it converts a stored j_2 with y once and caches the resulting String
      // in the field.
      Object ref = configurationResponseInstanceId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        j_2 bs =
            (j_2) ref;
        String s = bs.y();
        configurationResponseInstanceId_ = s;
        return s;
      }
    }

    public String getAppId() {
      Object ref = appId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        j_2 bs =
            (j_2) ref;
        String s = bs.y();
        appId_ = s;
        return s;
      }
    }

    public String getAdUnitId() {
      Object ref = adUnitId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        j_2 bs =
            (j_2) ref;
        String s = bs.y();
        adUnitId_ = s;
        return s;
      }
    }

    public String getWaterfallId() {
      Object ref = waterfallId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        j_2 bs =
            (j_2) ref;
        String s = bs.y();
        waterfallId_ = s;
        return s;
      }
    }

    public String getConfigVersion() {
      Object ref = configVersion_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        j_2 bs =
            (j_2) ref;
        String s = bs.y();
        configVersion_ = s;
        return s;
      }
    }

    public String getAdSource() {
      Object ref = adSource_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        j_2 bs =
            (j_2) ref;
        String s = bs.y();
        adSource_ = s;
        return s;
      }
    }

    public boolean hasTimestamp() {
      // Tests timestamp_ for null and nothing else.
      return timestamp_ != null;
    }

    public m2_2 getTimestamp() {
      return timestamp_ == null ? m2_2.d : timestamp_;
    }

    public String getSessionId() {
      Object ref = sessionId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        j_2 bs =
            (j_2) ref;
        String s = bs.y();
        sessionId_ = s;
        return s;
      }
    }

    public String getSdkVersion() {
      Object ref = sdkVersion_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        j_2 bs =
            (j_2) ref;
        String s = bs.y();
        sdkVersion_ = s;
        return s;
      }
    }

    public String getLoadCallId() {
      Object ref = loadCallId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        j_2 bs =
            (j_2) ref;
        String s = bs.y();
        loadCallId_ = s;
        return s;
      }
    }

    public String getInstallationId() {
      Object ref = installationId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        j_2 bs =
            (j_2) ref;
        String s = bs.y();
        installationId_ = s;
        return s;
      }
    }

    public String getAbVariantId() {
      Object ref = abVariantId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        j_2 bs =
            (j_2) ref;
        String s = bs.y();
        abVariantId_ = s;
        return s;
      }
    }

    @Override
    public final boolean isInitialized() {
      // Memoized with -1 meaning "not computed". With no required fields, it settles on 1 and
      // returns true.
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(m_2 output)
            throws IOException {
      // Writes fields 1 to 14 in order, skipping empty strings, the WATERFALL_ACTION_UNKNOWN
      // number and a null timestamp, then appends the unknown fields. getSerializedSize must
      // follow the same rules.
      Object configurationResponseInstanceIdRef = configurationResponseInstanceId_;
      j_2 configurationResponseInstanceIdBytes;
      // Stores the j_2 form back into the field, so later size and write calls skip the
      // conversion.
      if (configurationResponseInstanceIdRef instanceof String) {
        configurationResponseInstanceIdBytes = j_2.q((String) configurationResponseInstanceIdRef);
        configurationResponseInstanceId_ = configurationResponseInstanceIdBytes;
      } else {
        configurationResponseInstanceIdBytes = (j_2) configurationResponseInstanceIdRef;
      }
      if (!configurationResponseInstanceIdBytes.isEmpty()) {
        l0_2.writeString(output, 1, this.configurationResponseInstanceId_);
      }
      Object appIdRef = appId_;
      j_2 appIdBytes;
      if (appIdRef instanceof String) {
        appIdBytes = j_2.q((String) appIdRef);
        appId_ = appIdBytes;
      } else {
        appIdBytes = (j_2) appIdRef;
      }
      if (!appIdBytes.isEmpty()) {
        l0_2.writeString(output, 2, this.appId_);
      }
      // Leaves platform_ out when it equals PLATFORM_UNKNOWN's number.
      if (this.platform_ != ContextProto.Platform.PLATFORM_UNKNOWN.getNumber()) {
        output.U(3, this.platform_);
      }
      Object adUnitIdRef = adUnitId_;
      j_2 adUnitIdBytes;
      if (adUnitIdRef instanceof String) {
        adUnitIdBytes = j_2.q((String) adUnitIdRef);
        adUnitId_ = adUnitIdBytes;
      } else {
        adUnitIdBytes = (j_2) adUnitIdRef;
      }
      if (!adUnitIdBytes.isEmpty()) {
        l0_2.writeString(output, 4, this.adUnitId_);
      }
      Object waterfallIdRef = waterfallId_;
      j_2 waterfallIdBytes;
      if (waterfallIdRef instanceof String) {
        waterfallIdBytes = j_2.q((String) waterfallIdRef);
        waterfallId_ = waterfallIdBytes;
      } else {
        waterfallIdBytes = (j_2) waterfallIdRef;
      }
      if (!waterfallIdBytes.isEmpty()) {
        l0_2.writeString(output, 5, this.waterfallId_);
      }
      // The action is field 6 here and is compared against WaterfallAction's unknown number, not
      // LineItemAction's.
      if (this.action_ != ActionsProto.WaterfallAction.WATERFALL_ACTION_UNKNOWN.getNumber()) {
        output.U(6, this.action_);
      }
      Object configVersionRef = configVersion_;
      j_2 configVersionBytes;
      if (configVersionRef instanceof String) {
        configVersionBytes = j_2.q((String) configVersionRef);
        configVersion_ = configVersionBytes;
      } else {
        configVersionBytes = (j_2) configVersionRef;
      }
      if (!configVersionBytes.isEmpty()) {
        l0_2.writeString(output, 7, this.configVersion_);
      }
      Object adSourceRef = adSource_;
      j_2 adSourceBytes;
      if (adSourceRef instanceof String) {
        adSourceBytes = j_2.q((String) adSourceRef);
        adSource_ = adSourceBytes;
      } else {
        adSourceBytes = (j_2) adSourceRef;
      }
      if (!adSourceBytes.isEmpty()) {
        l0_2.writeString(output, 8, this.adSource_);
      }
      // Writes the timestamp as field 9, and only when it is set.
      if (this.timestamp_ != null) {
        output.W(9, getTimestamp());
      }
      Object sessionIdRef = sessionId_;
      j_2 sessionIdBytes;
      if (sessionIdRef instanceof String) {
        sessionIdBytes = j_2.q((String) sessionIdRef);
        sessionId_ = sessionIdBytes;
      } else {
        sessionIdBytes = (j_2) sessionIdRef;
      }
      if (!sessionIdBytes.isEmpty()) {
        l0_2.writeString(output, 10, this.sessionId_);
      }
      Object sdkVersionRef = sdkVersion_;
      j_2 sdkVersionBytes;
      if (sdkVersionRef instanceof String) {
        sdkVersionBytes = j_2.q((String) sdkVersionRef);
        sdkVersion_ = sdkVersionBytes;
      } else {
        sdkVersionBytes = (j_2) sdkVersionRef;
      }
      if (!sdkVersionBytes.isEmpty()) {
        l0_2.writeString(output, 11, this.sdkVersion_);
      }
      Object loadCallIdRef = loadCallId_;
      j_2 loadCallIdBytes;
      if (loadCallIdRef instanceof String) {
        loadCallIdBytes = j_2.q((String) loadCallIdRef);
        loadCallId_ = loadCallIdBytes;
      } else {
        loadCallIdBytes = (j_2) loadCallIdRef;
      }
      if (!loadCallIdBytes.isEmpty()) {
        l0_2.writeString(output, 12, this.loadCallId_);
      }
      Object installationIdRef = installationId_;
      j_2 installationIdBytes;
      if (installationIdRef instanceof String) {
        installationIdBytes = j_2.q((String) installationIdRef);
        installationId_ = installationIdBytes;
      } else {
        installationIdBytes = (j_2) installationIdRef;
      }
      if (!installationIdBytes.isEmpty()) {
        l0_2.writeString(output, 13, this.installationId_);
      }
      Object abVariantIdRef = abVariantId_;
      j_2 abVariantIdBytes;
      if (abVariantIdRef instanceof String) {
        abVariantIdBytes = j_2.q((String) abVariantIdRef);
        abVariantId_ = abVariantIdBytes;
      } else {
        abVariantIdBytes = (j_2) abVariantIdRef;
      }
      if (!abVariantIdBytes.isEmpty()) {
        l0_2.writeString(output, 14, this.abVariantId_);
      }
      // Unknown fields go last, so unrecognized tags from a parse are written back out.
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // Cached in memoizedSize after the first computation, with -1 marking "not computed".
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      Object configurationResponseInstanceIdRef = configurationResponseInstanceId_;
      j_2 configurationResponseInstanceIdBytes;
      if (configurationResponseInstanceIdRef instanceof String) {
        configurationResponseInstanceIdBytes = j_2.q((String) configurationResponseInstanceIdRef);
        configurationResponseInstanceId_ = configurationResponseInstanceIdBytes;
      } else {
        configurationResponseInstanceIdBytes = (j_2) configurationResponseInstanceIdRef;
      }
      if (!configurationResponseInstanceIdBytes.isEmpty()) {
        size += l0_2.computeStringSize(1, this.configurationResponseInstanceId_);
      }
      Object appIdRef = appId_;
      j_2 appIdBytes;
      if (appIdRef instanceof String) {
        appIdBytes = j_2.q((String) appIdRef);
        appId_ = appIdBytes;
      } else {
        appIdBytes = (j_2) appIdRef;
      }
      if (!appIdBytes.isEmpty()) {
        size += l0_2.computeStringSize(2, this.appId_);
      }
      if (this.platform_ != ContextProto.Platform.PLATFORM_UNKNOWN.getNumber()) {
        size += m_2
                .g(3, this.platform_);
      }
      Object adUnitIdRef = adUnitId_;
      j_2 adUnitIdBytes;
      if (adUnitIdRef instanceof String) {
        adUnitIdBytes = j_2.q((String) adUnitIdRef);
        adUnitId_ = adUnitIdBytes;
      } else {
        adUnitIdBytes = (j_2) adUnitIdRef;
      }
      if (!adUnitIdBytes.isEmpty()) {
        size += l0_2.computeStringSize(4, this.adUnitId_);
      }
      Object waterfallIdRef = waterfallId_;
      j_2 waterfallIdBytes;
      if (waterfallIdRef instanceof String) {
        waterfallIdBytes = j_2.q((String) waterfallIdRef);
        waterfallId_ = waterfallIdBytes;
      } else {
        waterfallIdBytes = (j_2) waterfallIdRef;
      }
      if (!waterfallIdBytes.isEmpty()) {
        size += l0_2.computeStringSize(5, this.waterfallId_);
      }
      // Sizes action_ as field 6 under the same skip rule as writeTo. A different rule here would
      // make the computed size disagree with the bytes written.
      if (this.action_ != ActionsProto.WaterfallAction.WATERFALL_ACTION_UNKNOWN.getNumber()) {
        size += m_2
                .g(6, this.action_);
      }
      Object configVersionRef = configVersion_;
      j_2 configVersionBytes;
      if (configVersionRef instanceof String) {
        configVersionBytes = j_2.q((String) configVersionRef);
        configVersion_ = configVersionBytes;
      } else {
        configVersionBytes = (j_2) configVersionRef;
      }
      if (!configVersionBytes.isEmpty()) {
        size += l0_2.computeStringSize(7, this.configVersion_);
      }
      Object adSourceRef = adSource_;
      j_2 adSourceBytes;
      if (adSourceRef instanceof String) {
        adSourceBytes = j_2.q((String) adSourceRef);
        adSource_ = adSourceBytes;
      } else {
        adSourceBytes = (j_2) adSourceRef;
      }
      if (!adSourceBytes.isEmpty()) {
        size += l0_2.computeStringSize(8, this.adSource_);
      }
      // Sizes the timestamp as field 9 with m_2.r, paired with the output.W(9, ...) call in
      // writeTo.
      if (this.timestamp_ != null) {
        size += m_2
                .r(9, getTimestamp());
      }
      Object sessionIdRef = sessionId_;
      j_2 sessionIdBytes;
      if (sessionIdRef instanceof String) {
        sessionIdBytes = j_2.q((String) sessionIdRef);
        sessionId_ = sessionIdBytes;
      } else {
        sessionIdBytes = (j_2) sessionIdRef;
      }
      if (!sessionIdBytes.isEmpty()) {
        size += l0_2.computeStringSize(10, this.sessionId_);
      }
      Object sdkVersionRef = sdkVersion_;
      j_2 sdkVersionBytes;
      if (sdkVersionRef instanceof String) {
        sdkVersionBytes = j_2.q((String) sdkVersionRef);
        sdkVersion_ = sdkVersionBytes;
      } else {
        sdkVersionBytes = (j_2) sdkVersionRef;
      }
      if (!sdkVersionBytes.isEmpty()) {
        size += l0_2.computeStringSize(11, this.sdkVersion_);
      }
      Object loadCallIdRef = loadCallId_;
      j_2 loadCallIdBytes;
      if (loadCallIdRef instanceof String) {
        loadCallIdBytes = j_2.q((String) loadCallIdRef);
        loadCallId_ = loadCallIdBytes;
      } else {
        loadCallIdBytes = (j_2) loadCallIdRef;
      }
      if (!loadCallIdBytes.isEmpty()) {
        size += l0_2.computeStringSize(12, this.loadCallId_);
      }
      Object installationIdRef = installationId_;
      j_2 installationIdBytes;
      if (installationIdRef instanceof String) {
        installationIdBytes = j_2.q((String) installationIdRef);
        installationId_ = installationIdBytes;
      } else {
        installationIdBytes = (j_2) installationIdRef;
      }
      if (!installationIdBytes.isEmpty()) {
        size += l0_2.computeStringSize(13, this.installationId_);
      }
      Object abVariantIdRef = abVariantId_;
      j_2 abVariantIdBytes;
      if (abVariantIdRef instanceof String) {
        abVariantIdBytes = j_2.q((String) abVariantIdRef);
        abVariantId_ = abVariantIdBytes;
      } else {
        abVariantIdBytes = (j_2) abVariantIdRef;
      }
      if (!abVariantIdBytes.isEmpty()) {
        size += l0_2.computeStringSize(14, this.abVariantId_);
      }
      // Adds the unknown fields, then caches the total.
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      // Compares through the getters, so String and j_2 forms compare by their String value.
      // Objects that are not WaterfallEvent go to super.equals.
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof WaterfallEvent)) {
        return super.equals(obj);
      }
      WaterfallEvent other = (WaterfallEvent) obj;

      if (!getConfigurationResponseInstanceId()
              .equals(other.getConfigurationResponseInstanceId())) return false;
      if (!getAppId()
              .equals(other.getAppId())) return false;
      if (platform_ != other.platform_) return false;
      if (!getAdUnitId()
              .equals(other.getAdUnitId())) return false;
      if (!getWaterfallId()
              .equals(other.getWaterfallId())) return false;
      // action_ is compared as a raw number.
      if (action_ != other.action_) return false;
      if (!getConfigVersion()
              .equals(other.getConfigVersion())) return false;
      if (!getAdSource()
              .equals(other.getAdSource())) return false;
      // Presence must match before values are compared.
      if (hasTimestamp() != other.hasTimestamp()) return false;
      if (hasTimestamp()) {
        if (!getTimestamp()
                .equals(other.getTimestamp())) return false;
      }
      if (!getSessionId()
              .equals(other.getSessionId())) return false;
      if (!getSdkVersion()
              .equals(other.getSdkVersion())) return false;
      if (!getLoadCallId()
              .equals(other.getLoadCallId())) return false;
      if (!getInstallationId()
              .equals(other.getInstallationId())) return false;
      if (!getAbVariantId()
              .equals(other.getAbVariantId())) return false;
      // Unknown fields must match as well.
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // 0 in memoizedHashCode means "not computed". Once computed, the hash is reused.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Mixes the descriptor and each field number with the field's value.
      int hash = ((AdEventsProto.waterfallEventDescriptor.hashCode() + 779) * 37 + 1) * 53;
      // Each string field is folded as ((s + h) * 37 + n) * 53, where n is the number of the field
      // folded next. With h = 0 and s = 5, this gives (5 * 37 + 2) * 53 = 9911.
      hash = ((getConfigurationResponseInstanceId().hashCode() + hash) * 37 + 2) * 53;
      // platform_ goes through IntFieldHash.addAndStep with 37, 4 and 53, since field 4,
      // adUnitId_, is hashed next.
      hash = IntFieldHash.addAndStep(((getAppId().hashCode() + hash) * 37 + 3) * 53, platform_, 37, 4, 53);
      hash = ((getAdUnitId().hashCode() + hash) * 37 + 5) * 53;
      // action_ goes through the same helper, with 7 for configVersion_, the field that follows.
      hash = IntFieldHash.addAndStep(((getWaterfallId().hashCode() + hash) * 37 + 6) * 53, action_, 37, 7, 53);
      hash = ((getConfigVersion().hashCode() + hash) * 37 + 8) * 53;
      // adSource_, field 8, is added without a step, because the next number, 9 or 10, depends on
      // the timestamp.
      hash = getAdSource().hashCode() + hash;
      // 9 and the timestamp's hash are folded in only when a timestamp is present; 10 is folded in
      // either way, before sessionId_.
      hash = FieldHash.step(hasTimestamp() ? FieldHash.step(hash, 37, 9, 53) + getTimestamp().hashCode() : hash, 37, 10, 53);
      hash = ((getSessionId().hashCode() + hash) * 37 + 11) * 53;
      hash = ((getSdkVersion().hashCode() + hash) * 37 + 12) * 53;
      hash = ((getLoadCallId().hashCode() + hash) * 37 + 13) * 53;
      hash = ((getInstallationId().hashCode() + hash) * 37 + 14) * 53;
      // abVariantId_ closes with a factor of 29, and then the unknown fields' hash is added.
      hash = (getAbVariantId().hashCode() + hash) * 29;
      return this.memoizedHashCode = unknownFields.hashCode() + hash;
    }

    @Override
    public f1_2.a_2 newBuilderForType() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public Builder toBuilder() {
      // The default instance yields a fresh Builder. Any other instance is copied in with
      // mergeFrom, which skips default-valued fields.
      return this == DEFAULT_INSTANCE
              ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public f1_2.a_2 newBuilderForType(
        l0_2.c_2 parent) {
      return new Builder(parent);
    }

    /**
     * Mutable builder for WaterfallEvent. Its fields mirror the message's, and buildPartial copies
     * them over.
     */
    public static final class Builder extends l0_2.b_2 implements l1_2 {
      public m2_2 timestamp_;
      public Object configurationResponseInstanceId_ = "";
      public Object appId_ = "";
      public int platform_ = 0;
      public Object adUnitId_ = "";
      public Object waterfallId_ = "";
      public int action_ = 0;
      public Object configVersion_ = "";
      public Object adSource_ = "";
      public Object sessionId_ = "";
      public Object sdkVersion_ = "";
      public Object loadCallId_ = "";
      public Object installationId_ = "";
      public Object abVariantId_ = "";

      public Builder() {
        WaterfallEvent defaultInstance = WaterfallEvent.DEFAULT_INSTANCE;
      }

      public Builder(
          l0_2.c_2 parent) {
        super(parent);
        WaterfallEvent defaultInstance = WaterfallEvent.DEFAULT_INSTANCE;
      }

      public Builder mergeFrom(WaterfallEvent other) {
        // Shortcut for the shared default instance only, decided by identity.
        if (other == WaterfallEvent.DEFAULT_INSTANCE) return this;
        // Copies non-empty strings, non-zero ints and a present timestamp from other, so a default
        // value in other never overwrites what the builder holds.
        if (!other.getConfigurationResponseInstanceId().isEmpty()) {
          configurationResponseInstanceId_ = other.configurationResponseInstanceId_;
          onChanged();
        }
        if (!other.getAppId().isEmpty()) {
          appId_ = other.appId_;
          onChanged();
        }
        if (other.platform_ != 0) {
          platform_ = other.platform_;
          onChanged();
        }
        if (!other.getAdUnitId().isEmpty()) {
          adUnitId_ = other.adUnitId_;
          onChanged();
        }
        if (!other.getWaterfallId().isEmpty()) {
          waterfallId_ = other.waterfallId_;
          onChanged();
        }
        // action_ is treated as unset when it is 0.
        if (other.action_ != 0) {
          action_ = other.action_;
          onChanged();
        }
        if (!other.getConfigVersion().isEmpty()) {
          configVersion_ = other.configVersion_;
          onChanged();
        }
        if (!other.getAdSource().isEmpty()) {
          adSource_ = other.adSource_;
          onChanged();
        }
        // Merges other's timestamp into an existing one through m2_2.a and f, or takes other's
        // timestamp as it is when this builder has none.
        if (other.hasTimestamp()) {
          m2_2 value = other.getTimestamp();
          if (timestamp_ != null) {
            m2_2.b_2 merged = m2_2.a(timestamp_);
            merged.f(value);
            value = merged.buildPartial();
          }
          timestamp_ = value;
          onChanged();
        }
        if (!other.getSessionId().isEmpty()) {
          sessionId_ = other.sessionId_;
          onChanged();
        }
        if (!other.getSdkVersion().isEmpty()) {
          sdkVersion_ = other.sdkVersion_;
          onChanged();
        }
        if (!other.getLoadCallId().isEmpty()) {
          loadCallId_ = other.loadCallId_;
          onChanged();
        }
        if (!other.getInstallationId().isEmpty()) {
          installationId_ = other.installationId_;
          onChanged();
        }
        if (!other.getAbVariantId().isEmpty()) {
          abVariantId_ = other.abVariantId_;
          onChanged();
        }
        // Unknown fields are merged even when no known field changed, followed by one more
        // onChanged.
        super.mergeUnknownFields_2(other.unknownFields);
        onChanged();
        return this;
      }

      @Override
      public l0_2.b_2 addRepeatedField(
          s_2.g_2 field,
          Object value) {
        return (Builder) super.addRepeatedField(field, value);
      }

      public Builder mergeFromInput(
          k_2 input,
          z_2 extensionRegistry)
          throws IOException {
        // Parses with PARSER and merges the result. On o0_2, the partial message from e.a is
        // merged in the finally block before e.j() propagates; on any other exception, nothing is
        // merged.
        WaterfallEvent parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (o0_2 e) {
          parsedMessage = (WaterfallEvent) e.a;
          throw e.j();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      @Override
      public l0_2.b_2 clearField(
              s_2.g_2 field) {
        return (Builder) super.clearField(field);
      }

      @Override
      public WaterfallEvent buildPartial() {
        // Copies all 14 fields into a new message without checking initialization, then calls
        // onBuilt.
        WaterfallEvent result = new WaterfallEvent(this);
        result.configurationResponseInstanceId_ = configurationResponseInstanceId_;
        result.appId_ = appId_;
        result.platform_ = platform_;
        result.adUnitId_ = adUnitId_;
        result.waterfallId_ = waterfallId_;
        result.action_ = action_;
        result.configVersion_ = configVersion_;
        result.adSource_ = adSource_;
        result.timestamp_ = timestamp_;
        result.sessionId_ = sessionId_;
        result.sdkVersion_ = sdkVersion_;
        result.loadCallId_ = loadCallId_;
        result.installationId_ = installationId_;
        result.abVariantId_ = abVariantId_;
        onBuilt();
        return result;
      }

      @Override
      public f1_2 getDefaultInstanceForType() {
        return WaterfallEvent.DEFAULT_INSTANCE;
      }

      @Override
      public s_2.b_2
      getDescriptorForType() {
        return AdEventsProto.waterfallEventDescriptor;
      }

      @Override
      public l0_2.f_2
      internalGetFieldAccessorTable() {
        l0_2.f_2 table = AdEventsProto.waterfallEventFieldAccessorTable;
        table.c(WaterfallEvent.class, Builder.class);
        return table;
      }

      @Override
      public q6.a_2.a_3 mergeFrom(f1_2 other) {
        // Uses the typed merge for a WaterfallEvent and the generic superclass merge for anything
        // else.
        if (other instanceof WaterfallEvent) {
          mergeFrom((WaterfallEvent) other);
        } else {
          super.mergeFrom(other);
        }
        return this;
      }

      @Override
      public l0_2.b_2 setField(
          s_2.g_2 field,
          Object value) {
        return (Builder) super.setField(field, value);
      }

      @Override
      public l0_2.b_2 setRepeatedField_2(
          s_2.g_2 field,
          int index, Object value) {
        return (Builder) super.setRepeatedField_2(field, index, value);
      }

      @Override
      public l0_2.b_2 setUnknownFields(
          final r2_2 unknownFields) {
        return (Builder) super.setUnknownFields(unknownFields);
      }

      @Override
      public l0_2.b_2 clearOneof_2(
              s_2.k_2 oneof) {
        return (Builder) super.clearOneof_2(oneof);
      }

      @Override
      public q6.b_2.a_2 clone_2() {
        return (Builder) super.clone_4();
      }

      @Override
      public i1_2 getDefaultInstanceForType_2() {
        return WaterfallEvent.DEFAULT_INSTANCE;
      }

      @Override
      public l0_2.b_2 mergeUnknownFields_2(
          final r2_2 unknownFields) {
        return (Builder) super.mergeUnknownFields_2(unknownFields);
      }

      @Override
      public f1_2.a_2 setRepeatedField(
          s_2.g_2 field,
          int index, Object value) {
        return (Builder) super.setRepeatedField_2(field, index, value);
      }

      @Override
      public f1_2.a_2 clearOneof(
              s_2.k_2 oneof) {
        return (Builder) super.clearOneof_2(oneof);
      }

      @Override
      public l0_2.b_2 clone_4() {
        return (Builder) super.clone_4();
      }

      @Override
      public f1_2.a_2 mergeUnknownFields(
          final r2_2 unknownFields) {
        return (Builder) super.mergeUnknownFields_2(unknownFields);
      }

      @Override
      public f1_2.a_2 clone() {
        return (Builder) super.clone_4();
      }

      @Override
      public i1_2.a_2 clone_3() {
        return (Builder) super.clone_4();
      }

      @Override
      public WaterfallEvent build() {
        // buildPartial followed by the isInitialized check, which a freshly built message passes.
        WaterfallEvent result = buildPartial();
        if (!result.isInitialized()) {
          throw q6.a_2.a_3.newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public q6.a_2.a_3 clear_3() {
        resetFields();
        return this;
      }

      @Override
      public f1_2.a_2 clear() {
        resetFields();
        return this;
      }

      @Override
      public i1_2.a_2 clear_2() {
        resetFields();
        return this;
      }

      @Override
      public l0_2.b_2 clear_4() {
        resetFields();
        return this;
      }

      public Builder resetFields() {
        // Resets the superclass state first, then each field to its declared default and the
        // timestamp to null. Every clear variant ends up here.
        super.clear_4();
        configurationResponseInstanceId_ = "";
        appId_ = "";
        platform_ = 0;
        adUnitId_ = "";
        waterfallId_ = "";
        action_ = 0;
        configVersion_ = "";
        adSource_ = "";
        timestamp_ = null;
        sessionId_ = "";
        sdkVersion_ = "";
        loadCallId_ = "";
        installationId_ = "";
        abVariantId_ = "";
        return this;
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      @Override
      public q6.a_2.a_3 mergeFrom_13(
          k_2 input,
          z_2 extensionRegistry)
          throws IOException {
        mergeFromInput(input, extensionRegistry);
        return this;
      }

      @Override
      public q6.b_2.a_2 mergeFrom_11(
          k_2 input,
          z_2 extensionRegistry)
          throws IOException {
        mergeFromInput(input, extensionRegistry);
        return this;
      }

      @Override
      public f1_2.a_2 mergeFrom(
          k_2 input,
          z_2 extensionRegistry)
          throws IOException {
        // All input-based merge variants route to mergeFromInput.
        mergeFromInput(input, extensionRegistry);
        return this;
      }

      public Builder setAppId(String value) {
        appId_ = Objects.requireNonNull(value);
        onChanged();
        return this;
      }

      public Builder setPlatform(int value) {
        // Stores any int, with no check against ContextProto.Platform.
        platform_ = value;
        onChanged();
        return this;
      }

      public Builder setAdUnitId(String value) {
        adUnitId_ = Objects.requireNonNull(value);
        onChanged();
        return this;
      }

      public Builder setWaterfallAction(ActionsProto.WaterfallAction value) {
        // Stores the WaterfallAction's number. A null argument fails with NullPointerException.
        action_ = value.getNumber();
        onChanged();
        return this;
      }

      public Builder setWaterfallId(String value) {
        waterfallId_ = Objects.requireNonNull(value);
        onChanged();
        return this;
      }

      /** The event id: field 8, the one before the timestamp, held in adSource_. */
      public Builder setEventId(String value) {
        adSource_ = Objects.requireNonNull(value);
        onChanged();
        return this;
      }

      public Builder setTimestamp(m2_2 value) {
        // Replaces the current timestamp outright. requireNonNull rejects null.
        timestamp_ = Objects.requireNonNull(value);
        onChanged();
        return this;
      }

      public Builder setSessionId(String value) {
        sessionId_ = Objects.requireNonNull(value);
        onChanged();
        return this;
      }

      public Builder setConfigurationResponseInstanceId(String value) {
        // configurationResponseInstanceId_ is field 1, the first one written.
        configurationResponseInstanceId_ = Objects.requireNonNull(value);
        onChanged();
        return this;
      }

      public Builder setConfigurationVersion(String value) {
        configVersion_ = Objects.requireNonNull(value);
        onChanged();
        return this;
      }

      public Builder setSdkVersion(String value) {
        sdkVersion_ = Objects.requireNonNull(value);
        onChanged();
        return this;
      }

      public Builder setLoadCallId(String value) {
        loadCallId_ = Objects.requireNonNull(value);
        onChanged();
        return this;
      }

      public Builder setAbTestingVariantId(String value) {
        // abVariantId_ is field 14 here, the last one written.
        abVariantId_ = Objects.requireNonNull(value);
        onChanged();
        return this;
      }

      public Builder setInstallationId(String value) {
        installationId_ = Objects.requireNonNull(value);
        onChanged();
        return this;
      }
    }

    @Override
    public v1_2<WaterfallEvent> getParserForType() {
      // Returns the shared parser for this type.
      return PARSER;
    }

    @Override
    public f1_2 getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    @Override
    public i1_2 getDefaultInstanceForType_2() {
      return DEFAULT_INSTANCE;
    }


    public static Builder newBuilder() {
      // Same as new Builder(), reached through DEFAULT_INSTANCE.toBuilder().
      return DEFAULT_INSTANCE.toBuilder();
    }
  }

  /**
   * Message with 8 fields numbered 1 to 8 and no configurationResponseInstanceId_, waterfall or
   * ad-unit fields, so appId_ is field 1 and platform_ is field 2. Its descriptor is entry 3, the
   * fourth, of the shared list, although it is the third nested class here.
   */
  public static final class ConfigurationEvent extends l0_2 implements l1_2 {
    /**
     * Shared all-default instance, used for identity checks and as the starting point for new
     * builders.
     */
    public static final ConfigurationEvent DEFAULT_INSTANCE = new ConfigurationEvent();
    public static final v1_2<ConfigurationEvent> PARSER = new q6.c_2() {
      @Override
      public Object parsePartialFrom(k_2 input, z_2 extensionRegistry) throws o0_2 {
        // A field missing from the input keeps the no-arg constructor's default.
        ConfigurationEvent message = new ConfigurationEvent();
        Objects.requireNonNull(extensionRegistry);
        r2_2.b_2 unknownFields = r2_2.b();
        try {
          boolean done = false;
          // Reads tagged fields until the end of input or an unhandled tag.
          while (!done) {
            // Tags are the field number times eight, plus 2 for strings and the timestamp or plus
            // 0 for ints. The same value can mean a different field than in the other messages: 24
            // = 3*8 is action_ here but platform_ in LineItemEvent.
            int tag = input.G();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 10:
                message.appId_ = input.F();
                break;
              // Tag 16 = 2*8 is platform_, stored as read with no enum check.
              case 16:
                message.platform_ = input.p();
                break;
              case 24:
                message.action_ = input.p();
                break;
              case 34:
                message.configVersion_ = input.F();
                break;
              // Tag 42 = 5*8+2 is the timestamp. A repeated timestamp is combined, through a
              // builder, with the earlier one rather than replacing it.
              case 42: {
                m2_2.b_2 subBuilder = null;
                if (message.timestamp_ != null) {
                  subBuilder = message.timestamp_.toBuilder();
                }
                message.timestamp_ = input.w(m2_2.e, extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.f(message.timestamp_);
                  message.timestamp_ = subBuilder.buildPartial();
                }
                break;
              }
              case 50:
                message.sessionId_ = input.F();
                break;
              case 58:
                message.sdkVersion_ = input.F();
                break;
              // Tag 66 = 8*8+2 is installationId_, the highest field number this parser knows.
              case 66:
                message.installationId_ = input.F();
                break;
              default:
                // Any other tag is stored by parseUnknownField, and a false return from it stops
                // the loop.
                if (!message.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                  done = true;
                }
                break;
            }
          }
        } catch (o0_2 e) {
          // Stores the partially read ConfigurationEvent in the exception before rethrowing it.
          e.a = message;
          throw e;
        } catch (IOException e) {
          o0_2 wrapped = new o0_2(e);
          wrapped.a = message;
          throw wrapped;
        } finally {
          // Unknown fields are attached on both the success path and the failure path.
          message.unknownFields = unknownFields.build();
          message.makeExtensionsImmutable();
        }
        return message;
      }
    };
    /**
     * Null means no timestamp; getTimestamp then returns m2_2.d.
     */
    public m2_2 timestamp_;
    public byte memoizedIsInitialized = -1;
    public volatile Object appId_;
    public int platform_;
    /**
     * Raw number of an ActionsProto.InitializationAction, kept as an int.
     */
    public int action_;
    public volatile Object configVersion_;
    public volatile Object sessionId_;
    public volatile Object sdkVersion_;
    public volatile Object installationId_;

    public ConfigurationEvent(
        l0_2.b_2<?> builder) {
      // Called by buildPartial, which fills all 8 fields right after this.
      super(builder);
    }

    /**
     * Defaults: empty strings, 0 for both ints, and a null timestamp.
     */
    public ConfigurationEvent() {
      appId_ = "";
      platform_ = 0;
      action_ = 0;
      configVersion_ = "";
      sessionId_ = "";
      sdkVersion_ = "";
      installationId_ = "";
    }

    @Override
    public Object newInstance(
        l0_2.g_2 unused) {
      return new ConfigurationEvent();
    }

    @Override
    public final r2_2
    getUnknownFields() {
      return this.unknownFields;
    }

    @Override
    public l0_2.f_2
    internalGetFieldAccessorTable() {
      // Registers this class and its Builder with the shared table through c, then returns the
      // table.
      l0_2.f_2 table = AdEventsProto.configurationEventFieldAccessorTable;
      table.c(ConfigurationEvent.class, Builder.class);
      return table;
    }

    public String getAppId() {
      // Converts a stored j_2 with y on first read and caches the String back in the field.
      Object ref = appId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        j_2 bs =
            (j_2) ref;
        String s = bs.y();
        appId_ = s;
        return s;
      }
    }

    public String getConfigVersion() {
      Object ref = configVersion_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        j_2 bs =
            (j_2) ref;
        String s = bs.y();
        configVersion_ = s;
        return s;
      }
    }

    public boolean hasTimestamp() {
      // Presence of the timestamp, decided only by the null test.
      return timestamp_ != null;
    }

    public m2_2 getTimestamp() {
      // Returns m2_2.d rather than null when no timestamp is set.
      return timestamp_ == null ? m2_2.d : timestamp_;
    }

    public String getSessionId() {
      Object ref = sessionId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        j_2 bs =
            (j_2) ref;
        String s = bs.y();
        sessionId_ = s;
        return s;
      }
    }

    public String getSdkVersion() {
      Object ref = sdkVersion_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        j_2 bs =
            (j_2) ref;
        String s = bs.y();
        sdkVersion_ = s;
        return s;
      }
    }

    public String getInstallationId() {
      Object ref = installationId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        j_2 bs =
            (j_2) ref;
        String s = bs.y();
        installationId_ = s;
        return s;
      }
    }

    @Override
    public final boolean isInitialized() {
      // Settles on 1 after the first call, because this type has no required fields.
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(m_2 output)
            throws IOException {
      // Writes fields 1 to 8 in order, then the unknown fields. Empty strings, the two UNKNOWN
      // enum numbers and a null timestamp are left out, and getSerializedSize mirrors these rules.
      Object appIdRef = appId_;
      j_2 appIdBytes;
      if (appIdRef instanceof String) {
        appIdBytes = j_2.q((String) appIdRef);
        appId_ = appIdBytes;
      } else {
        appIdBytes = (j_2) appIdRef;
      }
      if (!appIdBytes.isEmpty()) {
        l0_2.writeString(output, 1, this.appId_);
      }
      // platform_ is field 2 here and is skipped when it equals PLATFORM_UNKNOWN's number.
      if (this.platform_ != ContextProto.Platform.PLATFORM_UNKNOWN.getNumber()) {
        output.U(2, this.platform_);
      }
      // The action is field 3 and is compared against INITIALIZATION_ACTION_UNKNOWN's number.
      if (this.action_ != ActionsProto.InitializationAction.INITIALIZATION_ACTION_UNKNOWN.getNumber()) {
        output.U(3, this.action_);
      }
      Object configVersionRef = configVersion_;
      j_2 configVersionBytes;
      if (configVersionRef instanceof String) {
        configVersionBytes = j_2.q((String) configVersionRef);
        configVersion_ = configVersionBytes;
      } else {
        configVersionBytes = (j_2) configVersionRef;
      }
      if (!configVersionBytes.isEmpty()) {
        l0_2.writeString(output, 4, this.configVersion_);
      }
      // Writes the timestamp as field 5 when present.
      if (this.timestamp_ != null) {
        output.W(5, getTimestamp());
      }
      Object sessionIdRef = sessionId_;
      j_2 sessionIdBytes;
      if (sessionIdRef instanceof String) {
        sessionIdBytes = j_2.q((String) sessionIdRef);
        sessionId_ = sessionIdBytes;
      } else {
        sessionIdBytes = (j_2) sessionIdRef;
      }
      if (!sessionIdBytes.isEmpty()) {
        l0_2.writeString(output, 6, this.sessionId_);
      }
      Object sdkVersionRef = sdkVersion_;
      j_2 sdkVersionBytes;
      if (sdkVersionRef instanceof String) {
        sdkVersionBytes = j_2.q((String) sdkVersionRef);
        sdkVersion_ = sdkVersionBytes;
      } else {
        sdkVersionBytes = (j_2) sdkVersionRef;
      }
      if (!sdkVersionBytes.isEmpty()) {
        l0_2.writeString(output, 7, this.sdkVersion_);
      }
      Object installationIdRef = installationId_;
      j_2 installationIdBytes;
      if (installationIdRef instanceof String) {
        installationIdBytes = j_2.q((String) installationIdRef);
        installationId_ = installationIdBytes;
      } else {
        installationIdBytes = (j_2) installationIdRef;
      }
      if (!installationIdBytes.isEmpty()) {
        l0_2.writeString(output, 8, this.installationId_);
      }
      // Unknown fields follow field 8.
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // Returns the cached size unless memoizedSize is still -1; otherwise computes the size and
      // caches it.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      Object appIdRef = appId_;
      j_2 appIdBytes;
      if (appIdRef instanceof String) {
        appIdBytes = j_2.q((String) appIdRef);
        appId_ = appIdBytes;
      } else {
        appIdBytes = (j_2) appIdRef;
      }
      if (!appIdBytes.isEmpty()) {
        size += l0_2.computeStringSize(1, this.appId_);
      }
      if (this.platform_ != ContextProto.Platform.PLATFORM_UNKNOWN.getNumber()) {
        size += m_2
                .g(2, this.platform_);
      }
      // Sizes action_ as field 3 under the same condition that writeTo uses.
      if (this.action_ != ActionsProto.InitializationAction.INITIALIZATION_ACTION_UNKNOWN.getNumber()) {
        size += m_2
                .g(3, this.action_);
      }
      Object configVersionRef = configVersion_;
      j_2 configVersionBytes;
      if (configVersionRef instanceof String) {
        configVersionBytes = j_2.q((String) configVersionRef);
        configVersion_ = configVersionBytes;
      } else {
        configVersionBytes = (j_2) configVersionRef;
      }
      if (!configVersionBytes.isEmpty()) {
        size += l0_2.computeStringSize(4, this.configVersion_);
      }
      if (this.timestamp_ != null) {
        size += m_2
                .r(5, getTimestamp());
      }
      Object sessionIdRef = sessionId_;
      j_2 sessionIdBytes;
      if (sessionIdRef instanceof String) {
        sessionIdBytes = j_2.q((String) sessionIdRef);
        sessionId_ = sessionIdBytes;
      } else {
        sessionIdBytes = (j_2) sessionIdRef;
      }
      if (!sessionIdBytes.isEmpty()) {
        size += l0_2.computeStringSize(6, this.sessionId_);
      }
      Object sdkVersionRef = sdkVersion_;
      j_2 sdkVersionBytes;
      if (sdkVersionRef instanceof String) {
        sdkVersionBytes = j_2.q((String) sdkVersionRef);
        sdkVersion_ = sdkVersionBytes;
      } else {
        sdkVersionBytes = (j_2) sdkVersionRef;
      }
      if (!sdkVersionBytes.isEmpty()) {
        size += l0_2.computeStringSize(7, this.sdkVersion_);
      }
      Object installationIdRef = installationId_;
      j_2 installationIdBytes;
      if (installationIdRef instanceof String) {
        installationIdBytes = j_2.q((String) installationIdRef);
        installationId_ = installationIdBytes;
      } else {
        installationIdBytes = (j_2) installationIdRef;
      }
      if (!installationIdBytes.isEmpty()) {
        size += l0_2.computeStringSize(8, this.installationId_);
      }
      // Adds the unknown fields, caches the total and returns it.
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      // Compares through the getters for strings and by raw number for ints, and defers to
      // super.equals for other types.
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof ConfigurationEvent)) {
        return super.equals(obj);
      }
      ConfigurationEvent other = (ConfigurationEvent) obj;

      if (!getAppId()
              .equals(other.getAppId())) return false;
      if (platform_ != other.platform_) return false;
      // A platform and an action with the same raw numbers compare equal whether or not any enum
      // constant has those numbers.
      if (action_ != other.action_) return false;
      if (!getConfigVersion()
              .equals(other.getConfigVersion())) return false;
      // Timestamp presence must match before the values themselves are compared.
      if (hasTimestamp() != other.hasTimestamp()) return false;
      if (hasTimestamp()) {
        if (!getTimestamp()
                .equals(other.getTimestamp())) return false;
      }
      if (!getSessionId()
              .equals(other.getSessionId())) return false;
      if (!getSdkVersion()
              .equals(other.getSdkVersion())) return false;
      if (!getInstallationId()
              .equals(other.getInstallationId())) return false;
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // A memoized 0 counts as "not computed".
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Mixes the descriptor and each field number with the field's value.
      int hash = ((AdEventsProto.configurationEventDescriptor.hashCode() + 779) * 37 + 1) * 53;
      // appId_ is folded with 2. Then two nested IntFieldHash.addAndStep calls follow: the inner
      // one takes platform_ with 3, and the outer one takes action_ with 4.
      hash = IntFieldHash.addAndStep(IntFieldHash.addAndStep(((getAppId().hashCode() + hash) * 37 + 2) * 53, platform_, 37, 3, 53), action_, 37, 4, 53);
      // configVersion_, field 4, is added without a step, because the next number depends on the
      // timestamp.
      hash = getConfigVersion().hashCode() + hash;
      // Only a present timestamp folds in 5 and adds its own hash.
      if (hasTimestamp()) {
        hash = getTimestamp().hashCode() + FieldHash.step(hash, 37, 5, 53);
      }
      // Folds in 6 for sessionId_ whether or not a timestamp was present.
      hash = FieldHash.step(hash, 37, 6, 53);
      hash = ((getSessionId().hashCode() + hash) * 37 + 7) * 53;
      hash = ((getSdkVersion().hashCode() + hash) * 37 + 8) * 53;
      // installationId_ closes with a factor of 29, and the unknown fields' hash is then added.
      hash = (getInstallationId().hashCode() + hash) * 29;
      return this.memoizedHashCode = unknownFields.hashCode() + hash;
    }

    @Override
    public f1_2.a_2 newBuilderForType() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public Builder toBuilder() {
      // The default instance maps to a fresh Builder; any other instance is copied in through
      // mergeFrom.
      return this == DEFAULT_INSTANCE
              ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public f1_2.a_2 newBuilderForType(
        l0_2.c_2 parent) {
      return new Builder(parent);
    }

    /**
     * Mutable builder for ConfigurationEvent with the same 8 fields. buildPartial hands them to a
     * new message.
     */
    public static final class Builder extends l0_2.b_2 implements l1_2 {
      public m2_2 timestamp_;
      public Object appId_ = "";
      public int platform_ = 0;
      public int action_ = 0;
      public Object configVersion_ = "";
      public Object sessionId_ = "";
      public Object sdkVersion_ = "";
      public Object installationId_ = "";

      public Builder() {
        ConfigurationEvent defaultInstance = ConfigurationEvent.DEFAULT_INSTANCE;
      }

      public Builder(
          l0_2.c_2 parent) {
        super(parent);
        ConfigurationEvent defaultInstance = ConfigurationEvent.DEFAULT_INSTANCE;
      }

      public Builder mergeFrom(ConfigurationEvent other) {
        // Skips all work for the shared default instance. Otherwise it copies only values that
        // differ from the defaults, so merging never clears a field.
        if (other == ConfigurationEvent.DEFAULT_INSTANCE) return this;
        if (!other.getAppId().isEmpty()) {
          appId_ = other.appId_;
          onChanged();
        }
        if (other.platform_ != 0) {
          platform_ = other.platform_;
          onChanged();
        }
        // action_ is copied only when it is non-zero.
        if (other.action_ != 0) {
          action_ = other.action_;
          onChanged();
        }
        if (!other.getConfigVersion().isEmpty()) {
          configVersion_ = other.configVersion_;
          onChanged();
        }
        // Merges into an existing timestamp through m2_2.a and f, or takes other's timestamp
        // reference when this builder has none.
        if (other.hasTimestamp()) {
          m2_2 value = other.getTimestamp();
          if (timestamp_ != null) {
            m2_2.b_2 merged = m2_2.a(timestamp_);
            merged.f(value);
            value = merged.buildPartial();
          }
          timestamp_ = value;
          onChanged();
        }
        if (!other.getSessionId().isEmpty()) {
          sessionId_ = other.sessionId_;
          onChanged();
        }
        if (!other.getSdkVersion().isEmpty()) {
          sdkVersion_ = other.sdkVersion_;
          onChanged();
        }
        if (!other.getInstallationId().isEmpty()) {
          installationId_ = other.installationId_;
          onChanged();
        }
        super.mergeUnknownFields_2(other.unknownFields);
        onChanged();
        return this;
      }

      @Override
      public l0_2.b_2 addRepeatedField(
          s_2.g_2 field,
          Object value) {
        return (Builder) super.addRepeatedField(field, value);
      }

      public Builder mergeFromInput(
          k_2 input,
          z_2 extensionRegistry)
          throws IOException {
        // Parses with PARSER, merges whatever was read even when the parse failed with o0_2, and
        // then rethrows e.j().
        ConfigurationEvent parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (o0_2 e) {
          parsedMessage = (ConfigurationEvent) e.a;
          throw e.j();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      @Override
      public l0_2.b_2 clearField(
              s_2.g_2 field) {
        return (Builder) super.clearField(field);
      }

      @Override
      public ConfigurationEvent buildPartial() {
        // Copies all 8 fields into a new message, with no initialization check, and calls onBuilt.
        ConfigurationEvent result = new ConfigurationEvent(this);
        result.appId_ = appId_;
        result.platform_ = platform_;
        result.action_ = action_;
        result.configVersion_ = configVersion_;
        result.timestamp_ = timestamp_;
        result.sessionId_ = sessionId_;
        result.sdkVersion_ = sdkVersion_;
        result.installationId_ = installationId_;
        onBuilt();
        return result;
      }

      @Override
      public f1_2 getDefaultInstanceForType() {
        return ConfigurationEvent.DEFAULT_INSTANCE;
      }

      @Override
      public s_2.b_2
      getDescriptorForType() {
        return AdEventsProto.configurationEventDescriptor;
      }

      @Override
      public l0_2.f_2
      internalGetFieldAccessorTable() {
        l0_2.f_2 table = AdEventsProto.configurationEventFieldAccessorTable;
        table.c(ConfigurationEvent.class, Builder.class);
        return table;
      }

      @Override
      public q6.a_2.a_3 mergeFrom(f1_2 other) {
        if (other instanceof ConfigurationEvent) {
          mergeFrom((ConfigurationEvent) other);
        } else {
          super.mergeFrom(other);
        }
        return this;
      }

      @Override
      public l0_2.b_2 setField(
          s_2.g_2 field,
          Object value) {
        return (Builder) super.setField(field, value);
      }

      @Override
      public l0_2.b_2 setRepeatedField_2(
          s_2.g_2 field,
          int index, Object value) {
        return (Builder) super.setRepeatedField_2(field, index, value);
      }

      @Override
      public l0_2.b_2 setUnknownFields(
          final r2_2 unknownFields) {
        return (Builder) super.setUnknownFields(unknownFields);
      }

      @Override
      public l0_2.b_2 clearOneof_2(
              s_2.k_2 oneof) {
        return (Builder) super.clearOneof_2(oneof);
      }

      @Override
      public q6.b_2.a_2 clone_2() {
        return (Builder) super.clone_4();
      }

      @Override
      public i1_2 getDefaultInstanceForType_2() {
        return ConfigurationEvent.DEFAULT_INSTANCE;
      }

      @Override
      public l0_2.b_2 mergeUnknownFields_2(
          final r2_2 unknownFields) {
        return (Builder) super.mergeUnknownFields_2(unknownFields);
      }

      @Override
      public f1_2.a_2 setRepeatedField(
          s_2.g_2 field,
          int index, Object value) {
        return (Builder) super.setRepeatedField_2(field, index, value);
      }

      @Override
      public f1_2.a_2 clearOneof(
              s_2.k_2 oneof) {
        return (Builder) super.clearOneof_2(oneof);
      }

      @Override
      public l0_2.b_2 clone_4() {
        return (Builder) super.clone_4();
      }

      @Override
      public f1_2.a_2 mergeUnknownFields(
          final r2_2 unknownFields) {
        return (Builder) super.mergeUnknownFields_2(unknownFields);
      }

      @Override
      public f1_2.a_2 clone() {
        return (Builder) super.clone_4();
      }

      @Override
      public i1_2.a_2 clone_3() {
        return (Builder) super.clone_4();
      }

      @Override
      public ConfigurationEvent build() {
        // Adds the isInitialized check to buildPartial. A freshly built message passes it.
        ConfigurationEvent result = buildPartial();
        if (!result.isInitialized()) {
          throw q6.a_2.a_3.newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public q6.a_2.a_3 clear_3() {
        resetFields();
        return this;
      }

      @Override
      public f1_2.a_2 clear() {
        resetFields();
        return this;
      }

      @Override
      public i1_2.a_2 clear_2() {
        resetFields();
        return this;
      }

      @Override
      public l0_2.b_2 clear_4() {
        resetFields();
        return this;
      }

      public Builder resetFields() {
        // Resets the superclass state, then the 8 fields to their declared defaults and the
        // timestamp to null.
        super.clear_4();
        appId_ = "";
        platform_ = 0;
        action_ = 0;
        configVersion_ = "";
        timestamp_ = null;
        sessionId_ = "";
        sdkVersion_ = "";
        installationId_ = "";
        return this;
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      @Override
      public q6.a_2.a_3 mergeFrom_13(
          k_2 input,
          z_2 extensionRegistry)
          throws IOException {
        mergeFromInput(input, extensionRegistry);
        return this;
      }

      @Override
      public q6.b_2.a_2 mergeFrom_11(
          k_2 input,
          z_2 extensionRegistry)
          throws IOException {
        mergeFromInput(input, extensionRegistry);
        return this;
      }

      @Override
      public f1_2.a_2 mergeFrom(
          k_2 input,
          z_2 extensionRegistry)
          throws IOException {
        mergeFromInput(input, extensionRegistry);
        return this;
      }

      public Builder setAppId(String value) {
        // Null is rejected. An empty appId is stored and then left out by writeTo.
        appId_ = Objects.requireNonNull(value);
        onChanged();
        return this;
      }

      public Builder setPlatform(int value) {
        // Any int is stored; writeTo skips it only when it equals PLATFORM_UNKNOWN's number.
        platform_ = value;
        onChanged();
        return this;
      }

      public Builder setInitializationAction(ActionsProto.InitializationAction value) {
        // Stores the InitializationAction's number. A null argument fails on getNumber.
        action_ = value.getNumber();
        onChanged();
        return this;
      }

      /** The event id: field 4, the one before the timestamp, held in configVersion_. */
      public Builder setEventId(String value) {
        configVersion_ = Objects.requireNonNull(value);
        onChanged();
        return this;
      }

      public Builder setTimestamp(m2_2 value) {
        // Replaces any timestamp already set, rather than merging into it.
        timestamp_ = Objects.requireNonNull(value);
        onChanged();
        return this;
      }

      public Builder setSessionId(String value) {
        sessionId_ = Objects.requireNonNull(value);
        onChanged();
        return this;
      }

      public Builder setSdkVersion(String value) {
        // Fills sdkVersion_, field 7.
        sdkVersion_ = Objects.requireNonNull(value);
        onChanged();
        return this;
      }

      public Builder setInstallationId(String value) {
        installationId_ = Objects.requireNonNull(value);
        onChanged();
        return this;
      }
    }

    @Override
    public v1_2<ConfigurationEvent> getParserForType() {
      // Returns the shared parser for this type.
      return PARSER;
    }

    @Override
    public f1_2 getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    @Override
    public i1_2 getDefaultInstanceForType_2() {
      return DEFAULT_INSTANCE;
    }


    public static Builder newBuilder() {
      // Returns DEFAULT_INSTANCE.toBuilder(), which is a fresh Builder.
      return DEFAULT_INSTANCE.toBuilder();
    }
  }

  /**
   * Message with 10 fields numbered 1 to 10: appId_, platform_, adUnitId_, action_, configVersion_
   * and timestamp_, followed by the session, SDK version, load call and installation ids. Its
   * descriptor is entry 2 of the shared list.
   */
  public static final class AdUnitEvent extends l0_2 implements l1_2 {
    /**
     * Shared all-default instance, used for identity checks and as the starting point for new
     * builders.
     */
    public static final AdUnitEvent DEFAULT_INSTANCE = new AdUnitEvent();
    public static final v1_2<AdUnitEvent> PARSER = new q6.c_2() {
      @Override
      public Object parsePartialFrom(k_2 input, z_2 extensionRegistry) throws o0_2 {
        // A field missing from the input keeps the no-arg constructor's default.
        AdUnitEvent message = new AdUnitEvent();
        Objects.requireNonNull(extensionRegistry);
        r2_2.b_2 unknownFields = r2_2.b();
        try {
          boolean done = false;
          // Reads tagged fields until the end of input or an unhandled tag.
          while (!done) {
            // Tags are the field number times eight, plus 2 or plus 0. 26 = 3*8+2 is adUnitId_
            // here, while LineItemEvent uses 34 for a field of the same name because it is field 4
            // there.
            int tag = input.G();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 10:
                message.appId_ = input.F();
                break;
              case 16:
                message.platform_ = input.p();
                break;
              case 26:
                message.adUnitId_ = input.F();
                break;
              // 32 = 4*8 is action_, an ActionsProto.AdUnitAction number stored raw.
              case 32:
                message.action_ = input.p();
                break;
              case 42:
                message.configVersion_ = input.F();
                break;
              // 50 = 6*8+2 is the timestamp, while 50 in LineItemEvent is lineItemId_. A repeated
              // timestamp is combined with the earlier one through a builder.
              case 50: {
                m2_2.b_2 subBuilder = null;
                if (message.timestamp_ != null) {
                  subBuilder = message.timestamp_.toBuilder();
                }
                message.timestamp_ = input.w(m2_2.e, extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.f(message.timestamp_);
                  message.timestamp_ = subBuilder.buildPartial();
                }
                break;
              }
              case 58:
                message.sessionId_ = input.F();
                break;
              case 66:
                message.sdkVersion_ = input.F();
                break;
              case 74:
                message.loadCallId_ = input.F();
                break;
              // 82 = 10*8+2 is installationId_, the highest known field.
              case 82:
                message.installationId_ = input.F();
                break;
              default:
                // Any other tag goes to parseUnknownField, and a false return from it ends the
                // loop.
                if (!message.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                  done = true;
                }
                break;
            }
          }
        } catch (o0_2 e) {
          // Passes the partially read AdUnitEvent back inside the exception.
          e.a = message;
          throw e;
        } catch (IOException e) {
          o0_2 wrapped = new o0_2(e);
          wrapped.a = message;
          throw wrapped;
        } finally {
          // Unknown fields are attached whether parsing succeeded or threw.
          message.unknownFields = unknownFields.build();
          message.makeExtensionsImmutable();
        }
        return message;
      }
    };
    /**
     * Null means absent; getTimestamp returns m2_2.d in that case.
     */
    public m2_2 timestamp_;
    public byte memoizedIsInitialized = -1;
    public volatile Object appId_;
    public int platform_;
    /**
     * Field 3, written only when non-empty.
     */
    public volatile Object adUnitId_;
    /**
     * Raw AdUnitAction number. 0 is the default and Builder.mergeFrom's unset value.
     */
    public int action_;
    public volatile Object configVersion_;
    public volatile Object sessionId_;
    public volatile Object sdkVersion_;
    public volatile Object loadCallId_;
    public volatile Object installationId_;

    public AdUnitEvent(
        l0_2.b_2<?> builder) {
      // Called by buildPartial, which assigns all 10 fields afterwards.
      super(builder);
    }

    /**
     * Defaults: empty strings, 0 for the two ints, and a null timestamp.
     */
    public AdUnitEvent() {
      appId_ = "";
      platform_ = 0;
      adUnitId_ = "";
      action_ = 0;
      configVersion_ = "";
      sessionId_ = "";
      sdkVersion_ = "";
      loadCallId_ = "";
      installationId_ = "";
    }

    @Override
    public Object newInstance(
        l0_2.g_2 unused) {
      return new AdUnitEvent();
    }

    @Override
    public final r2_2
    getUnknownFields() {
      return this.unknownFields;
    }

    @Override
    public l0_2.f_2
    internalGetFieldAccessorTable() {
      // Registers AdUnitEvent and its Builder with the shared table through c on each call.
      l0_2.f_2 table = AdEventsProto.adUnitEventFieldAccessorTable;
      table.c(AdUnitEvent.class, Builder.class);
      return table;
    }

    public String getAppId() {
      // Lazy conversion from j_2 to String, cached back into the field.
      Object ref = appId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        j_2 bs =
            (j_2) ref;
        String s = bs.y();
        appId_ = s;
        return s;
      }
    }

    public String getAdUnitId() {
      Object ref = adUnitId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        j_2 bs =
            (j_2) ref;
        String s = bs.y();
        adUnitId_ = s;
        return s;
      }
    }

    public String getConfigVersion() {
      Object ref = configVersion_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        j_2 bs =
            (j_2) ref;
        String s = bs.y();
        configVersion_ = s;
        return s;
      }
    }

    public boolean hasTimestamp() {
      // Presence of the timestamp, decided by the null test alone.
      return timestamp_ != null;
    }

    public m2_2 getTimestamp() {
      // Returns m2_2.d when no timestamp is set, never null.
      return timestamp_ == null ? m2_2.d : timestamp_;
    }

    public String getSessionId() {
      Object ref = sessionId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        j_2 bs =
            (j_2) ref;
        String s = bs.y();
        sessionId_ = s;
        return s;
      }
    }

    public String getSdkVersion() {
      Object ref = sdkVersion_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        j_2 bs =
            (j_2) ref;
        String s = bs.y();
        sdkVersion_ = s;
        return s;
      }
    }

    public String getLoadCallId() {
      Object ref = loadCallId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        j_2 bs =
            (j_2) ref;
        String s = bs.y();
        loadCallId_ = s;
        return s;
      }
    }

    public String getInstallationId() {
      Object ref = installationId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        j_2 bs =
            (j_2) ref;
        String s = bs.y();
        installationId_ = s;
        return s;
      }
    }

    @Override
    public final boolean isInitialized() {
      // Settles on 1 on the first call, because no field is required.
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(m_2 output)
            throws IOException {
      // Writes fields 1 to 10 in order, then the unknown fields, skipping empty strings, UNKNOWN
      // enum numbers and a null timestamp. getSerializedSize must follow the same rules.
      Object appIdRef = appId_;
      j_2 appIdBytes;
      if (appIdRef instanceof String) {
        appIdBytes = j_2.q((String) appIdRef);
        appId_ = appIdBytes;
      } else {
        appIdBytes = (j_2) appIdRef;
      }
      if (!appIdBytes.isEmpty()) {
        l0_2.writeString(output, 1, this.appId_);
      }
      // platform_ is field 2 and is skipped when it equals PLATFORM_UNKNOWN's number.
      if (this.platform_ != ContextProto.Platform.PLATFORM_UNKNOWN.getNumber()) {
        output.U(2, this.platform_);
      }
      Object adUnitIdRef = adUnitId_;
      j_2 adUnitIdBytes;
      if (adUnitIdRef instanceof String) {
        adUnitIdBytes = j_2.q((String) adUnitIdRef);
        adUnitId_ = adUnitIdBytes;
      } else {
        adUnitIdBytes = (j_2) adUnitIdRef;
      }
      if (!adUnitIdBytes.isEmpty()) {
        l0_2.writeString(output, 3, this.adUnitId_);
      }
      // The action is field 4 and is compared against AD_UNIT_ACTION_UNKNOWN's number.
      if (this.action_ != ActionsProto.AdUnitAction.AD_UNIT_ACTION_UNKNOWN.getNumber()) {
        output.U(4, this.action_);
      }
      Object configVersionRef = configVersion_;
      j_2 configVersionBytes;
      if (configVersionRef instanceof String) {
        configVersionBytes = j_2.q((String) configVersionRef);
        configVersion_ = configVersionBytes;
      } else {
        configVersionBytes = (j_2) configVersionRef;
      }
      if (!configVersionBytes.isEmpty()) {
        l0_2.writeString(output, 5, this.configVersion_);
      }
      // Writes the timestamp as field 6 when present.
      if (this.timestamp_ != null) {
        output.W(6, getTimestamp());
      }
      Object sessionIdRef = sessionId_;
      j_2 sessionIdBytes;
      if (sessionIdRef instanceof String) {
        sessionIdBytes = j_2.q((String) sessionIdRef);
        sessionId_ = sessionIdBytes;
      } else {
        sessionIdBytes = (j_2) sessionIdRef;
      }
      if (!sessionIdBytes.isEmpty()) {
        l0_2.writeString(output, 7, this.sessionId_);
      }
      Object sdkVersionRef = sdkVersion_;
      j_2 sdkVersionBytes;
      if (sdkVersionRef instanceof String) {
        sdkVersionBytes = j_2.q((String) sdkVersionRef);
        sdkVersion_ = sdkVersionBytes;
      } else {
        sdkVersionBytes = (j_2) sdkVersionRef;
      }
      if (!sdkVersionBytes.isEmpty()) {
        l0_2.writeString(output, 8, this.sdkVersion_);
      }
      Object loadCallIdRef = loadCallId_;
      j_2 loadCallIdBytes;
      if (loadCallIdRef instanceof String) {
        loadCallIdBytes = j_2.q((String) loadCallIdRef);
        loadCallId_ = loadCallIdBytes;
      } else {
        loadCallIdBytes = (j_2) loadCallIdRef;
      }
      if (!loadCallIdBytes.isEmpty()) {
        l0_2.writeString(output, 9, this.loadCallId_);
      }
      Object installationIdRef = installationId_;
      j_2 installationIdBytes;
      if (installationIdRef instanceof String) {
        installationIdBytes = j_2.q((String) installationIdRef);
        installationId_ = installationIdBytes;
      } else {
        installationIdBytes = (j_2) installationIdRef;
      }
      if (!installationIdBytes.isEmpty()) {
        l0_2.writeString(output, 10, this.installationId_);
      }
      // Unknown fields follow field 10, so tags the parser did not recognize are preserved.
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // Returns the cached value unless memoizedSize is still -1.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      Object appIdRef = appId_;
      j_2 appIdBytes;
      if (appIdRef instanceof String) {
        appIdBytes = j_2.q((String) appIdRef);
        appId_ = appIdBytes;
      } else {
        appIdBytes = (j_2) appIdRef;
      }
      if (!appIdBytes.isEmpty()) {
        size += l0_2.computeStringSize(1, this.appId_);
      }
      if (this.platform_ != ContextProto.Platform.PLATFORM_UNKNOWN.getNumber()) {
        size += m_2
                .g(2, this.platform_);
      }
      Object adUnitIdRef = adUnitId_;
      j_2 adUnitIdBytes;
      if (adUnitIdRef instanceof String) {
        adUnitIdBytes = j_2.q((String) adUnitIdRef);
        adUnitId_ = adUnitIdBytes;
      } else {
        adUnitIdBytes = (j_2) adUnitIdRef;
      }
      if (!adUnitIdBytes.isEmpty()) {
        size += l0_2.computeStringSize(3, this.adUnitId_);
      }
      // Sizes action_ as field 4 under the same skip rule as writeTo.
      if (this.action_ != ActionsProto.AdUnitAction.AD_UNIT_ACTION_UNKNOWN.getNumber()) {
        size += m_2
                .g(4, this.action_);
      }
      Object configVersionRef = configVersion_;
      j_2 configVersionBytes;
      if (configVersionRef instanceof String) {
        configVersionBytes = j_2.q((String) configVersionRef);
        configVersion_ = configVersionBytes;
      } else {
        configVersionBytes = (j_2) configVersionRef;
      }
      if (!configVersionBytes.isEmpty()) {
        size += l0_2.computeStringSize(5, this.configVersion_);
      }
      // Sizes the timestamp as field 6 with m_2.r, paired with output.W(6, ...) in writeTo.
      if (this.timestamp_ != null) {
        size += m_2
                .r(6, getTimestamp());
      }
      Object sessionIdRef = sessionId_;
      j_2 sessionIdBytes;
      if (sessionIdRef instanceof String) {
        sessionIdBytes = j_2.q((String) sessionIdRef);
        sessionId_ = sessionIdBytes;
      } else {
        sessionIdBytes = (j_2) sessionIdRef;
      }
      if (!sessionIdBytes.isEmpty()) {
        size += l0_2.computeStringSize(7, this.sessionId_);
      }
      Object sdkVersionRef = sdkVersion_;
      j_2 sdkVersionBytes;
      if (sdkVersionRef instanceof String) {
        sdkVersionBytes = j_2.q((String) sdkVersionRef);
        sdkVersion_ = sdkVersionBytes;
      } else {
        sdkVersionBytes = (j_2) sdkVersionRef;
      }
      if (!sdkVersionBytes.isEmpty()) {
        size += l0_2.computeStringSize(8, this.sdkVersion_);
      }
      Object loadCallIdRef = loadCallId_;
      j_2 loadCallIdBytes;
      if (loadCallIdRef instanceof String) {
        loadCallIdBytes = j_2.q((String) loadCallIdRef);
        loadCallId_ = loadCallIdBytes;
      } else {
        loadCallIdBytes = (j_2) loadCallIdRef;
      }
      if (!loadCallIdBytes.isEmpty()) {
        size += l0_2.computeStringSize(9, this.loadCallId_);
      }
      Object installationIdRef = installationId_;
      j_2 installationIdBytes;
      if (installationIdRef instanceof String) {
        installationIdBytes = j_2.q((String) installationIdRef);
        installationId_ = installationIdBytes;
      } else {
        installationIdBytes = (j_2) installationIdRef;
      }
      if (!installationIdBytes.isEmpty()) {
        size += l0_2.computeStringSize(10, this.installationId_);
      }
      // Unknown fields are included before the total is cached.
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      // Compares in field-number order, using getters for strings and raw numbers for ints, and
      // defers to super.equals for other types.
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof AdUnitEvent)) {
        return super.equals(obj);
      }
      AdUnitEvent other = (AdUnitEvent) obj;

      if (!getAppId()
              .equals(other.getAppId())) return false;
      if (platform_ != other.platform_) return false;
      if (!getAdUnitId()
              .equals(other.getAdUnitId())) return false;
      // action_ is compared as a raw number.
      if (action_ != other.action_) return false;
      if (!getConfigVersion()
              .equals(other.getConfigVersion())) return false;
      // Presence must match first, so an absent timestamp never equals a present one.
      if (hasTimestamp() != other.hasTimestamp()) return false;
      if (hasTimestamp()) {
        if (!getTimestamp()
                .equals(other.getTimestamp())) return false;
      }
      if (!getSessionId()
              .equals(other.getSessionId())) return false;
      if (!getSdkVersion()
              .equals(other.getSdkVersion())) return false;
      if (!getLoadCallId()
              .equals(other.getLoadCallId())) return false;
      if (!getInstallationId()
              .equals(other.getInstallationId())) return false;
      // Differing unknown fields make the messages unequal.
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // Zero means "not computed", so a zero hash is recomputed on every call.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Mixes the descriptor and each field number with the field's value.
      int hash = ((AdEventsProto.adUnitEventDescriptor.hashCode() + 779) * 37 + 1) * 53;
      // appId_ is folded with 2, then platform_ goes through IntFieldHash.addAndStep with 3,
      // naming adUnitId_ as the next field.
      hash = IntFieldHash.addAndStep(((getAppId().hashCode() + hash) * 37 + 2) * 53, platform_, 37, 3, 53);
      // adUnitId_ is folded with 4, then action_ goes through the helper with 5 for
      // configVersion_.
      hash = IntFieldHash.addAndStep(((getAdUnitId().hashCode() + hash) * 37 + 4) * 53, action_, 37, 5, 53);
      // configVersion_ is added without a step, because the next number depends on the timestamp.
      hash = getConfigVersion().hashCode() + hash;
      // Only a present timestamp folds in 6 and adds its hash.
      if (hasTimestamp()) {
        hash = getTimestamp().hashCode() + FieldHash.step(hash, 37, 6, 53);
      }
      // 7 is folded in either way, before sessionId_.
      hash = FieldHash.step(hash, 37, 7, 53);
      hash = ((getSessionId().hashCode() + hash) * 37 + 8) * 53;
      hash = ((getSdkVersion().hashCode() + hash) * 37 + 9) * 53;
      hash = ((getLoadCallId().hashCode() + hash) * 37 + 10) * 53;
      // installationId_ ends with a factor of 29, and the unknown fields' hash is added after it.
      hash = (getInstallationId().hashCode() + hash) * 29;
      return this.memoizedHashCode = unknownFields.hashCode() + hash;
    }

    @Override
    public f1_2.a_2 newBuilderForType() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public Builder toBuilder() {
      // The default instance maps to a fresh Builder; any other instance is copied in with
      // mergeFrom.
      return this == DEFAULT_INSTANCE
              ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public f1_2.a_2 newBuilderForType(
        l0_2.c_2 parent) {
      return new Builder(parent);
    }

    /**
     * Mutable builder for AdUnitEvent. Its 10 fields mirror the message's and reach it through
     * buildPartial.
     */
    public static final class Builder extends l0_2.b_2 implements l1_2 {
      public m2_2 timestamp_;
      public Object appId_ = "";
      public int platform_ = 0;
      public Object adUnitId_ = "";
      public int action_ = 0;
      public Object configVersion_ = "";
      public Object sessionId_ = "";
      public Object sdkVersion_ = "";
      public Object loadCallId_ = "";
      public Object installationId_ = "";

      public Builder() {
        AdUnitEvent defaultInstance = AdUnitEvent.DEFAULT_INSTANCE;
      }

      public Builder(
          l0_2.c_2 parent) {
        super(parent);
        AdUnitEvent defaultInstance = AdUnitEvent.DEFAULT_INSTANCE;
      }

      public Builder mergeFrom(AdUnitEvent other) {
        // Returns at once for the shared default instance. Otherwise it copies non-default values
        // only, so merging never resets a field.
        if (other == AdUnitEvent.DEFAULT_INSTANCE) return this;
        if (!other.getAppId().isEmpty()) {
          appId_ = other.appId_;
          onChanged();
        }
        if (other.platform_ != 0) {
          platform_ = other.platform_;
          onChanged();
        }
        if (!other.getAdUnitId().isEmpty()) {
          adUnitId_ = other.adUnitId_;
          onChanged();
        }
        // Copies action_ only when it is non-zero.
        if (other.action_ != 0) {
          action_ = other.action_;
          onChanged();
        }
        if (!other.getConfigVersion().isEmpty()) {
          configVersion_ = other.configVersion_;
          onChanged();
        }
        // Merges into an existing timestamp through m2_2.a and f, or takes other's timestamp
        // reference when this builder has none.
        if (other.hasTimestamp()) {
          m2_2 value = other.getTimestamp();
          if (timestamp_ != null) {
            m2_2.b_2 merged = m2_2.a(timestamp_);
            merged.f(value);
            value = merged.buildPartial();
          }
          timestamp_ = value;
          onChanged();
        }
        if (!other.getSessionId().isEmpty()) {
          sessionId_ = other.sessionId_;
          onChanged();
        }
        if (!other.getSdkVersion().isEmpty()) {
          sdkVersion_ = other.sdkVersion_;
          onChanged();
        }
        if (!other.getLoadCallId().isEmpty()) {
          loadCallId_ = other.loadCallId_;
          onChanged();
        }
        if (!other.getInstallationId().isEmpty()) {
          installationId_ = other.installationId_;
          onChanged();
        }
        // Unknown fields are merged even when nothing else changed.
        super.mergeUnknownFields_2(other.unknownFields);
        onChanged();
        return this;
      }

      @Override
      public l0_2.b_2 addRepeatedField(
          s_2.g_2 field,
          Object value) {
        return (Builder) super.addRepeatedField(field, value);
      }

      public Builder mergeFromInput(
          k_2 input,
          z_2 extensionRegistry)
          throws IOException {
        // Parses with PARSER and merges what was read, including a partial message recovered from
        // an o0_2, before the rethrown e.j() leaves this method.
        AdUnitEvent parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (o0_2 e) {
          parsedMessage = (AdUnitEvent) e.a;
          throw e.j();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      @Override
      public l0_2.b_2 clearField(
              s_2.g_2 field) {
        return (Builder) super.clearField(field);
      }

      @Override
      public AdUnitEvent buildPartial() {
        // Copies all 10 fields into a new message without an initialization check, then calls
        // onBuilt.
        AdUnitEvent result = new AdUnitEvent(this);
        result.appId_ = appId_;
        result.platform_ = platform_;
        result.adUnitId_ = adUnitId_;
        result.action_ = action_;
        result.configVersion_ = configVersion_;
        result.timestamp_ = timestamp_;
        result.sessionId_ = sessionId_;
        result.sdkVersion_ = sdkVersion_;
        result.loadCallId_ = loadCallId_;
        result.installationId_ = installationId_;
        onBuilt();
        return result;
      }

      @Override
      public f1_2 getDefaultInstanceForType() {
        return AdUnitEvent.DEFAULT_INSTANCE;
      }

      @Override
      public s_2.b_2
      getDescriptorForType() {
        return AdEventsProto.adUnitEventDescriptor;
      }

      @Override
      public l0_2.f_2
      internalGetFieldAccessorTable() {
        l0_2.f_2 table = AdEventsProto.adUnitEventFieldAccessorTable;
        table.c(AdUnitEvent.class, Builder.class);
        return table;
      }

      @Override
      public q6.a_2.a_3 mergeFrom(f1_2 other) {
        // Typed merge for an AdUnitEvent; any other f1_2 goes to the superclass merge.
        if (other instanceof AdUnitEvent) {
          mergeFrom((AdUnitEvent) other);
        } else {
          super.mergeFrom(other);
        }
        return this;
      }

      @Override
      public l0_2.b_2 setField(
          s_2.g_2 field,
          Object value) {
        return (Builder) super.setField(field, value);
      }

      @Override
      public l0_2.b_2 setRepeatedField_2(
          s_2.g_2 field,
          int index, Object value) {
        return (Builder) super.setRepeatedField_2(field, index, value);
      }

      @Override
      public l0_2.b_2 setUnknownFields(
          final r2_2 unknownFields) {
        return (Builder) super.setUnknownFields(unknownFields);
      }

      @Override
      public l0_2.b_2 clearOneof_2(
              s_2.k_2 oneof) {
        return (Builder) super.clearOneof_2(oneof);
      }

      @Override
      public q6.b_2.a_2 clone_2() {
        return (Builder) super.clone_4();
      }

      @Override
      public i1_2 getDefaultInstanceForType_2() {
        return AdUnitEvent.DEFAULT_INSTANCE;
      }

      @Override
      public l0_2.b_2 mergeUnknownFields_2(
          final r2_2 unknownFields) {
        return (Builder) super.mergeUnknownFields_2(unknownFields);
      }

      @Override
      public f1_2.a_2 setRepeatedField(
          s_2.g_2 field,
          int index, Object value) {
        return (Builder) super.setRepeatedField_2(field, index, value);
      }

      @Override
      public f1_2.a_2 clearOneof(
              s_2.k_2 oneof) {
        return (Builder) super.clearOneof_2(oneof);
      }

      @Override
      public l0_2.b_2 clone_4() {
        return (Builder) super.clone_4();
      }

      @Override
      public f1_2.a_2 mergeUnknownFields(
          final r2_2 unknownFields) {
        return (Builder) super.mergeUnknownFields_2(unknownFields);
      }

      @Override
      public f1_2.a_2 clone() {
        return (Builder) super.clone_4();
      }

      @Override
      public i1_2.a_2 clone_3() {
        return (Builder) super.clone_4();
      }

      @Override
      public AdUnitEvent build() {
        // buildPartial plus the isInitialized check, which a freshly built message passes.
        AdUnitEvent result = buildPartial();
        if (!result.isInitialized()) {
          throw q6.a_2.a_3.newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public q6.a_2.a_3 clear_3() {
        resetFields();
        return this;
      }

      @Override
      public f1_2.a_2 clear() {
        resetFields();
        return this;
      }

      @Override
      public i1_2.a_2 clear_2() {
        resetFields();
        return this;
      }

      @Override
      public l0_2.b_2 clear_4() {
        resetFields();
        return this;
      }

      public Builder resetFields() {
        // Resets the superclass state, then each field to its declared default and the timestamp
        // to null. Every clear variant routes here.
        super.clear_4();
        appId_ = "";
        platform_ = 0;
        adUnitId_ = "";
        action_ = 0;
        configVersion_ = "";
        timestamp_ = null;
        sessionId_ = "";
        sdkVersion_ = "";
        loadCallId_ = "";
        installationId_ = "";
        return this;
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      @Override
      public q6.a_2.a_3 mergeFrom_13(
          k_2 input,
          z_2 extensionRegistry)
          throws IOException {
        mergeFromInput(input, extensionRegistry);
        return this;
      }

      @Override
      public q6.b_2.a_2 mergeFrom_11(
          k_2 input,
          z_2 extensionRegistry)
          throws IOException {
        mergeFromInput(input, extensionRegistry);
        return this;
      }

      @Override
      public f1_2.a_2 mergeFrom(
          k_2 input,
          z_2 extensionRegistry)
          throws IOException {
        // The input-based mergeFrom variants all delegate to mergeFromInput.
        mergeFromInput(input, extensionRegistry);
        return this;
      }

      public Builder setAppId(String value) {
        // Null is rejected with NullPointerException; an empty string is stored and then skipped
        // by writeTo.
        appId_ = Objects.requireNonNull(value);
        onChanged();
        return this;
      }

      public Builder setPlatform(int value) {
        // Stores any int, with no check against ContextProto.Platform.
        platform_ = value;
        onChanged();
        return this;
      }

      public Builder setAdUnitId(String value) {
        adUnitId_ = Objects.requireNonNull(value);
        onChanged();
        return this;
      }

      public Builder setAdUnitAction(ActionsProto.AdUnitAction value) {
        // Stores the AdUnitAction's number. A null argument fails on getNumber.
        action_ = value.getNumber();
        onChanged();
        return this;
      }

      /** The event id: field 5, the one before the timestamp, held in configVersion_. */
      public Builder setEventId(String value) {
        configVersion_ = Objects.requireNonNull(value);
        onChanged();
        return this;
      }

      public Builder setTimestamp(m2_2 value) {
        // Replaces the current timestamp instead of merging into it, and rejects null.
        timestamp_ = Objects.requireNonNull(value);
        onChanged();
        return this;
      }

      public Builder setSessionId(String value) {
        sessionId_ = Objects.requireNonNull(value);
        onChanged();
        return this;
      }

      public Builder setSdkVersion(String value) {
        sdkVersion_ = Objects.requireNonNull(value);
        onChanged();
        return this;
      }

      public Builder setLoadCallId(String value) {
        // Fills loadCallId_, field 9.
        loadCallId_ = Objects.requireNonNull(value);
        onChanged();
        return this;
      }

      public Builder setInstallationId(String value) {
        installationId_ = Objects.requireNonNull(value);
        onChanged();
        return this;
      }
    }

    @Override
    public v1_2<AdUnitEvent> getParserForType() {
      // Returns the shared parser for this type.
      return PARSER;
    }

    @Override
    public f1_2 getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    @Override
    public i1_2 getDefaultInstanceForType_2() {
      return DEFAULT_INSTANCE;
    }


    public static Builder newBuilder() {
      // Same as new Builder(), because DEFAULT_INSTANCE.toBuilder() takes that branch.
      return DEFAULT_INSTANCE.toBuilder();
    }
  }
}
