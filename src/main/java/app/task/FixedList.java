/*
 * Read-only list over a copy of its constructor arguments; add and set from AbstractList throw
 * UnsupportedOperationException.
 */
package app.task;

import java.util.AbstractList;

/** A list whose items are fixed when it is made. */
public class FixedList extends AbstractList<Object> {
    public final int size;
    private final Object[] items;

    public FixedList(Object... items) {
        // Cloned, so later changes to a passed array do not show through.
        this.items = items.clone();
        this.size = items.length;
    }

    @Override
    public Object get(int index) {
        return this.items[index];
    }

    @Override
    public int size() {
        return this.size;
    }
}
