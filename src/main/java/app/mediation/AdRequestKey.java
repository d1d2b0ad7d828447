package app.mediation;

/**
 * Identifier for an ad request and corresponding ad object
 */
public interface AdRequestKey<A> {



}
