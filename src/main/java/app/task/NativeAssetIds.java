/*
 * Keeps the media container ids in a FixedList, so callers cannot change the shared list.
 */
package app.task;

import java.util.List;

/** Asset ids under which a native ad's host registers its views. */
public final class NativeAssetIds {
    /** Ids a host may register its media container under, tried in this order. */
    public static final List<Object> mediaContainerIds = new FixedList("3100", "3101");

    private NativeAssetIds() {
    }
}
