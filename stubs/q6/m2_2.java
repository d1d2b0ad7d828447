// Stand-in for protobuf's Timestamp message (renamed runtime, package q6), holding protobuf-java's own.
package q6;

import com.google.protobuf.Timestamp;

import java.io.IOException;

public final class m2_2 implements i1_2 {
    /** The default instance: the epoch. */
    public static final m2_2 d = new m2_2(Timestamp.getDefaultInstance());

    /** Reads a Timestamp's fields. */
    public static final v1_2<m2_2> e = new c_2<m2_2>() {
        @Override
        public m2_2 parsePartialFrom(k_2 input, z_2 extensionRegistry) throws o0_2 {
            try {
                // A failure, InvalidProtocolBufferException included, is wrapped in o0_2 with no
                // partial message attached, whereas Timestamp's own parser sets the unfinished
                // message on the exception.
                return new m2_2(Timestamp.parser().parsePartialFrom(input.in, extensionRegistry.registry));
            } catch (IOException e) {
                throw new o0_2(e);
            }
        }
    };

    public final Timestamp value;

    public m2_2(Timestamp value) {
        this.value = value;
    }

    /** A builder starting from prototype. */
    public static b_2 a(m2_2 prototype) {
        return prototype.toBuilder();
    }

    public b_2 toBuilder() {
        return new b_2(this.value.toBuilder());
    }

    @Override
    public void writeTo(m_2 output) throws IOException {
        this.value.writeTo(output.out);
    }

    @Override
    public int getSerializedSize() {
        return this.value.getSerializedSize();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof m2_2 && this.value.equals(((m2_2) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    /** Timestamp.Builder. */
    public static final class b_2 {
        private final Timestamp.Builder builder;

        b_2(Timestamp.Builder builder) {
            this.builder = builder;
        }

        /** Merges in other's set fields. */
        public b_2 f(m2_2 other) {
            this.builder.mergeFrom(other.value);
            return this;
        }

        public m2_2 buildPartial() {
            return new m2_2(this.builder.buildPartial());
        }
    }
}
