// Stand-in for a deferred provider's waiting handler (renamed, package l1): an optional provider
// holds it until its real provider is set, then drops it.
package l1;

public interface b_2 {
}
