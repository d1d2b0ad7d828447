// Stand-in for Kotlin's Intrinsics (renamed, package v3): the non-null parameter and expression checks.
package v3;

public final class f2_2 {

    /** checkNotNullParameter: throws NullPointerException naming the parameter when value is null. */
    public static void e(Object value, String name) {
        if (value == null) {
            // Kotlin's message also names the calling method and trims its own stack frames.
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    /** checkNotNullExpressionValue: throws NullPointerException naming the expression when value is null. */
    public static void d(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }
}
