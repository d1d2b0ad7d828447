// Stand-in for a constraint tracker's listener (renamed, package b2): told each new state.
package b2;

public interface a_2 {
    void a(Object state);
}
