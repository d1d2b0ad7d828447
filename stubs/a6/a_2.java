// Stand-in for a dependency injection provider (renamed, package a6): gives its value on request.
package a6;

public interface a_2 {
    Object get();
}
