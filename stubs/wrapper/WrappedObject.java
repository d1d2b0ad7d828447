// Stands in for the services library's object wrapper interface: an object passed across a binder.
package wrapper;

public interface WrappedObject {
}
