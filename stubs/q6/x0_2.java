// Stand-in for protobuf's MapEntry (renamed runtime, package q6): one entry of a map field, a
// message of key (field 1) and value (field 2) written and read by protobuf-java's MapEntryLite.
package q6;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.MapEntryLite;

import java.io.IOException;
import java.util.Map;

public final class x0_2<K, V> implements i1_2 {
    /** The key. */
    public final K a_6;
    /** The value. */
    public final V b;
    public final Metadata<K, V> c;

    x0_2(Metadata<K, V> metadata, K key, V value) {
        this.c = metadata;
        this.a_6 = key;
        this.b = value;
    }

    /** The default entry of a map field: its key and value types and their defaults. */
    public static <K, V> x0_2<K, V> c(s_2.b_2 descriptor, y2_2.b_2 keyType, K defaultKey, y2_2.b_2 valueType,
            V defaultValue) {
        MapEntryLite<K, V> lite = MapEntryLite.newDefaultInstance(keyType.type, defaultKey, valueType.type, defaultValue);
        return new x0_2<>(new Metadata<>(descriptor, lite), defaultKey, defaultValue);
    }

    public b_2<K, V> newBuilderForType() {
        return new b_2<>(this);
    }

    /** The entry's key and value fields, without the tag and length of the map field. */
    private ByteString body() {
        try {
            ByteString.Output bytes = ByteString.newOutput();
            CodedOutputStream output = CodedOutputStream.newInstance(bytes);
            this.c.lite.serializeTo(output, 1, this.a_6, this.b);
            output.flush();
            CodedInputStream input = bytes.toByteString().newCodedInput();
            input.readTag();
            return input.readBytes();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void writeTo(m_2 output) throws IOException {
        output.out.writeRawBytes(body());
    }

    @Override
    public int getSerializedSize() {
        // Serializes the entry again on every call, whereas protobuf-java's MapEntry caches its
        // size once it has been computed.
        return body().size();
    }

    /** What the entries of one map field share. */
    public static final class Metadata<K, V> {
        public final s_2.b_2 descriptor;
        final MapEntryLite<K, V> lite;
        /** Reads one entry, within the length its map field gave. */
        public final v1_2<x0_2<K, V>> f = new c_2<x0_2<K, V>>() {
            @Override
            public x0_2<K, V> parsePartialFrom(k_2 input, z_2 extensionRegistry) throws o0_2 {
                try {
                    byte[] body = input.in.readRawBytes(input.in.getBytesUntilLimit());
                    // Reading a tag at the limit gives 0 and records it as the last tag, as a real
                    // entry parser ends, so k_2.w's checkLastTagWas(0) passes.
                    input.G();
                    Map.Entry<K, V> entry = lite.parseEntry(ByteString.copyFrom(body), extensionRegistry.registry);
                    return new x0_2<>(Metadata.this, entry.getKey(), entry.getValue());
                } catch (IOException e) {
                    throw new o0_2(e);
                }
            }
        };

        Metadata(s_2.b_2 descriptor, MapEntryLite<K, V> lite) {
            this.descriptor = descriptor;
            this.lite = lite;
        }
    }

    /** MapEntry.Builder. */
    public static final class b_2<K, V> {
        private final x0_2<K, V> defaults;
        private K key;
        private V value;

        b_2(x0_2<K, V> defaults) {
            this.defaults = defaults;
            this.key = defaults.a_6;
            this.value = defaults.b;
        }

        /** Sets the key. */
        public b_2<K, V> e(K key) {
            this.key = key;
            return this;
        }

        /** Sets the value. */
        public b_2<K, V> f(V value) {
            this.value = value;
            return this;
        }

        public x0_2<K, V> build() {
            return new x0_2<>(this.defaults.c, this.key, this.value);
        }
    }
}
