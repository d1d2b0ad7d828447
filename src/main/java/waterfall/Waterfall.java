/*
 * Snapshots the builder's line items into an unmodifiable list in the same order; later builder
 * changes don't reach it.
 */
package waterfall;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * An ad unit's waterfall: its line items in the order they are tried.
 */
public class Waterfall {
    public final String waterfallId;
    public final List<LineItem> lineItems;

    public Waterfall(Builder builder) {
        this.waterfallId = builder.waterfallId;
        this.lineItems = Collections.unmodifiableList(new ArrayList<>(builder.lineItems));
    }

    public static class Builder {
        public String waterfallId;
        /**
         * An empty list is allowed, and AdapterLoadTask then fails at once with total 0.
         */
        public final ArrayList<LineItem> lineItems = new ArrayList<>();
    }
}
