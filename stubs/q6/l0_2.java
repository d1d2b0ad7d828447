// Stand-in for protobuf's GeneratedMessageV3 (renamed runtime, package q6): the base of the generated
// messages and their builders. Strings, maps and unknown fields go on the wire through protobuf-java.
package q6;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.util.Map;

public abstract class l0_2 extends q6.a_2 {
    public r2_2 unknownFields;

    protected l0_2() {
        this.unknownFields = r2_2.EMPTY;
    }

    protected l0_2(l0_2.b_2<?> builder) {
        this.unknownFields = builder.unknownFields;
    }

    protected abstract Object newInstance(l0_2.g_2 unused);

    protected abstract l0_2.f_2 internalGetFieldAccessorTable();

    protected abstract f1_2.a_2 newBuilderForType(l0_2.c_2 parent);

    public abstract v1_2<? extends l0_2> getParserForType();

    public r2_2 getUnknownFields() {
        return this.unknownFields;
    }

    /** A map field by its number: a message with map fields overrides this. */
    protected z0_2 internalGetMapField(int number) {
        throw new RuntimeException("No map fields found in " + getClass().getName());
    }

    /** Keeps a field this message does not know; false at an end-group tag. */
    protected boolean parseUnknownField(k_2 input, r2_2.b_2 unknownFields, z_2 extensionRegistry, int tag)
            throws IOException {
        // GeneratedMessageV3 first checks shouldDiscardUnknownFields and skips the field when it
        // is set, while this always keeps the field.
        return unknownFields.builder.mergeFieldFrom(tag, input.in);
    }

    /** Nothing to do: these messages have no extensions. */
    protected void makeExtensionsImmutable() {
    }

    /** Writes a string field held as a String or as bytes (j_2). */
    public static void writeString(m_2 output, int fieldNumber, Object value) throws IOException {
        if (value instanceof String) {
            output.out.writeString(fieldNumber, (String) value);
        } else {
            output.out.writeBytes(fieldNumber, ((j_2) value).bytes);
        }
    }

    public static int computeStringSize(int fieldNumber, Object value) {
        if (value instanceof String) {
            return CodedOutputStream.computeStringSize(fieldNumber, (String) value);
        }
        return CodedOutputStream.computeBytesSize(fieldNumber, ((j_2) value).bytes);
    }

    /** Writes each entry of a map field with string keys as one length-delimited entry message. */
    public static <V> void serializeStringMapTo(m_2 output, z0_2<String, V> field, x0_2<String, V> defaultEntry,
            int fieldNumber) throws IOException {
        // Entries go out in insertion order even when the output is set to be deterministic,
        // whereas GeneratedMessageV3 sorts the keys in that case.
        for (Map.Entry<String, V> entry : field.h().entrySet()) {
            defaultEntry.c.lite.serializeTo(output.out, fieldNumber, entry.getKey(), entry.getValue());
        }
    }

    /** GeneratedMessageV3.Builder. */
    public abstract static class b_2<B extends l0_2.b_2<B>> extends q6.a_2.a_3 implements l1_2 {
        public r2_2 unknownFields = r2_2.EMPTY;
        private final l0_2.c_2 parent;
        private boolean clean;

        protected b_2() {
            this(null);
        }

        protected b_2(l0_2.c_2 parent) {
            this.parent = parent;
        }

        protected abstract l0_2.f_2 internalGetFieldAccessorTable();

        public s_2.b_2 getDescriptorForType() {
            return internalGetFieldAccessorTable().a;
        }

        protected void onBuilt() {
            this.clean = true;
        }

        /** Tells the parent builder, once after each build, that this builder has changed. */
        public void onChanged() {
            if (this.clean && this.parent != null) {
                this.parent.a();
                this.clean = false;
            }
        }

        public l0_2.b_2 clear_4() {
            this.unknownFields = r2_2.EMPTY;
            onChanged();
            return this;
        }

        /** A new builder of the same type holding what this one holds. */
        public l0_2.b_2 clone_4() {
            l0_2.b_2 copy = (l0_2.b_2) getDefaultInstanceForType().newBuilderForType();
            copy.mergeFrom(buildPartial());
            return copy;
        }

        public l0_2.b_2 setUnknownFields(r2_2 unknownFields) {
            this.unknownFields = unknownFields;
            onChanged();
            return this;
        }

        public l0_2.b_2 mergeUnknownFields_2(r2_2 unknownFields) {
            this.unknownFields = new r2_2(
                    UnknownFieldSet.newBuilder(this.unknownFields.fields).mergeFrom(unknownFields.fields).build());
            onChanged();
            return this;
        }

        // Fields set by descriptor: these descriptors have no fields (see s_2), so none is this builder's.

        public l0_2.b_2 setField(s_2.g_2 field, Object value) {
            throw internalGetFieldAccessorTable().foreign(field);
        }

        public l0_2.b_2 clearField(s_2.g_2 field) {
            throw internalGetFieldAccessorTable().foreign(field);
        }

        public l0_2.b_2 addRepeatedField(s_2.g_2 field, Object value) {
            throw internalGetFieldAccessorTable().foreign(field);
        }

        public l0_2.b_2 setRepeatedField_2(s_2.g_2 field, int index, Object value) {
            throw internalGetFieldAccessorTable().foreign(field);
        }

        public l0_2.b_2 clearOneof_2(s_2.k_2 oneof) {
            throw internalGetFieldAccessorTable().foreign(oneof);
        }

        /** A map field by its number: a builder with map fields overrides this. */
        protected z0_2 internalGetMapField(int number) {
            throw new RuntimeException("No map fields found in " + getClass().getName());
        }

        protected z0_2 internalGetMutableMapField(int number) {
            throw new RuntimeException("No map fields found in " + getClass().getName());
        }
    }

    /** BuilderParent: the builder a nested builder tells of its changes. */
    public interface c_2 {
        /** Marks the parent changed. */
        void a();
    }

    /** FieldAccessorTable: a message type's descriptor and its fields' accessors. */
    public static final class f_2 {
        public final s_2.b_2 a;

        public f_2(s_2.b_2 descriptor, String[] camelCaseNames) {
            // camelCaseNames is dropped here, whereas the real FieldAccessorTable keeps them to
            // build each field's accessor when the table is tied to its classes.
            this.a = descriptor;
        }

        /** Ties the table to its classes: with no field descriptors (see s_2) there is no accessor to make. */
        public f_2 c(Class<?> messageClass, Class<?> builderClass) {
            return this;
        }

        IllegalArgumentException foreign(Object descriptor) {
            return new IllegalArgumentException(descriptor + " does not match message type " + this.a);
        }

        /** FieldAccessor. */
        public interface a_2 {
        }

        /** OneofAccessor. */
        public interface c_2 {
        }
    }

    /** UnusedPrivateParameter. */
    public static final class g_2 {
        private g_2() {
        }
    }
}
