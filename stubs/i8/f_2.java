// Stand-in for okhttp's Call (renamed, package i8): one request made ready to run; m8.e_2 runs it.
package i8;

/**
 * Empty, unlike okhttp's Call, which declares execute, enqueue and cancel.
 */
public interface f_2 {
}
