// Stand-in for a work item's foreground step (renamed, package g2): a is the step's own future,
// d the worker whose foreground information it asks for.
package g2;

public class r_2 {
    public final h2.d_2<Object> a;
    public final Worker d;

    public r_2(h2.d_2<Object> future, Worker worker) {
        this.a = future;
        this.d = worker;
    }

    /** The worker, as far as the foreground step uses it. */
    public interface Worker {
        h2.b_2<?> getForegroundInfoAsync();
    }
}
