package flags;

/**
 * A value that may be absent: either Present with its value or Absent.
 */
public interface Maybe<T> {
}
