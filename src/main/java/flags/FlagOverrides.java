/*
 * Keeps the nested map as passed, without copying it, so later changes to the caller's map show
 * through; a value is found by groups.get(group).get(flag).
 */
package flags;

import java.util.Map;

/**
 * Flag overrides read from a file: group, then flag name, to value.
 */
public final class FlagOverrides {
    public final Map<String, Map<String, String>> groups;

    public FlagOverrides(Map<String, Map<String, String>> groups) {
        this.groups = groups;
    }
}
