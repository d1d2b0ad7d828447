// Stand-in for an optional provider's empty provider (renamed, package w5): the placeholder a
// provider holds until its real one is set; it gives null.
package w5;

public final class u_2 {
    public static final a6.a_2 a = () -> null;
}
