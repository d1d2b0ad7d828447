package waterfall;

/**
 * An {@link AdLoadAction} as the ad formats' load actions implement it.
 */
public interface LoadAction<A> extends AdLoadAction<A> {
}
