/*
 * The parent's period count is the sum of the children's counts; for example, children with 2 and
 * 3 periods give 5, and no children give 0.
 */
package app.task;

/**
 * A playlist's timeline: the timelines of its sources, one child per source, in order.
 */
public class CompositeTimeline extends Timeline {
    public final Timeline[] children;

    public CompositeTimeline(Timeline... children) {
        super(countPeriods(children));
        this.children = children;
    }

    /**
     * Static because it runs inside the super call, before this object's fields can be used.
     */
    private static int countPeriods(Timeline[] children) {
        int count = 0;
        for (Timeline child : children) {
            count += child.periodCount;
        }
        return count;
    }
}
