// Stands in for Play services' object wrapper interface: an object passed across a binder.
package wrapper;

public interface WrappedObject {
}
