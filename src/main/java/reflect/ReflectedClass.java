package reflect;

/**
 * A class as the reflection factory sees it.
 */
public interface ReflectedClass {
}
