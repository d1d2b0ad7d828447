// Stand-in for protobuf's WireFormat (renamed runtime, package q6).
package q6;

import com.google.protobuf.WireFormat;

public final class y2_2 {
    private y2_2() {
    }

    /** WireFormat.FieldType: the types map keys and values here have. */
    public enum b_2 {
        STRING(WireFormat.FieldType.STRING),
        UINT32(WireFormat.FieldType.UINT32);

        public final WireFormat.FieldType type;

        b_2(WireFormat.FieldType type) {
            this.type = type;
        }
    }
}
