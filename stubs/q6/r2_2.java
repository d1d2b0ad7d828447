// Stand-in for protobuf's UnknownFieldSet (renamed runtime, package q6), holding protobuf-java's own:
// fields a message does not know are kept and written back as they came.
package q6;

import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

public final class r2_2 {
    public static final r2_2 EMPTY = new r2_2(UnknownFieldSet.getDefaultInstance());

    public final UnknownFieldSet fields;

    public r2_2(UnknownFieldSet fields) {
        this.fields = fields;
    }

    /** A new, empty builder. */
    public static b_2 b() {
        return new b_2(UnknownFieldSet.newBuilder());
    }

    public void writeTo(m_2 output) throws IOException {
        fields.writeTo(output.out);
    }

    public int getSerializedSize() {
        return fields.getSerializedSize();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof r2_2 && fields.equals(((r2_2) other).fields);
    }

    @Override
    public int hashCode() {
        return fields.hashCode();
    }

    /** UnknownFieldSet.Builder. */
    public static final class b_2 {
        public final UnknownFieldSet.Builder builder;

        public b_2(UnknownFieldSet.Builder builder) {
            this.builder = builder;
        }

        public r2_2 build() {
            return new r2_2(builder.build());
        }
    }
}
