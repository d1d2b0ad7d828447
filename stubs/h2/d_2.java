// Stand-in for a settable future (renamed, package h2): completed by l(future), which takes
// over another future's outcome once that one is set.
package h2;

public final class d_2<V> extends b_2<V> {

    /** Completes this future with future's outcome when that is set (setFuture). */
    public void l(final b_2<?> future) {
        // Unlike the library's setFuture, cancelling this future does not cancel future.
        future.addListener(() -> complete(future.a_6));
    }
}
