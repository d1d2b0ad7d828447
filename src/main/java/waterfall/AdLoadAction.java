/*
 * load must end by marking result loaded with its ad or by calling fail; otherwise AdapterLoadTask
 * waits out its full timeout.
 */
package waterfall;

import java.util.Map;

/**
 * Loads one ad from one network with a line item's parameters; the outcome goes into result.
 */
public interface AdLoadAction<A> {
    void load(LoadResult<A> result, Map<String, String> parameters);
}
