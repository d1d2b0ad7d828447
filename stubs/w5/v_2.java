// Stand-in for an optional provider (renamed, package w5): holds the empty provider until a real
// one is set once; a is the handler waiting for it.
package w5;

public final class v_2 {
    public l1.b_2 a;
    public a6.a_2 b;

    public v_2(l1.b_2 handler) {
        this.a = handler;
        this.b = u_2.a;
    }
}
