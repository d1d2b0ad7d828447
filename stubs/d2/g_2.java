// Stand-in for a constraint tracker (renamed, package d2): e is its current state, which its
// listeners are told of.
package d2;

public class g_2 {
    public Object e;

    public g_2(Object state) {
        this.e = state;
    }
}
