// Stand-in for protobuf's MessageOrBuilder (renamed runtime, package q6).
package q6;

public interface l1_2 {
    f1_2 getDefaultInstanceForType();

    i1_2 getDefaultInstanceForType_2();

    boolean isInitialized();
}
