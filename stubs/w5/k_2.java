// Stand-in for a component registrar's constants (renamed, package w5).
package w5;

public final class k_2 {
    /** The component's default instantiation kind. */
    public static final int g = 0;
}
