/*
 * Single-constant enum used as the inner key of the per-app value maps in
 * MeasurementService.Config.
 */
package measurement;

/** Keys of the per-app measurement config. */
public enum ConfigKeys {
    REFERENCE
}
