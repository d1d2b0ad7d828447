// Stand-in for a deferred provider's waiting handler (renamed, package l1): told of the provider
// once one is set.
package l1;

public interface b_2 {
    void a(a6.a_2 provider);
}
