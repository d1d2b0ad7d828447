/*
 * Delegates to HashCombiner, so step(0, 37, 1, 53) is (37 * 0 + 1) * 53 = 53.
 */
package app.analytics;

/**
 * The field-number step of AdEventsProto's hashCode methods, the same step as HashCombiner.combine.
 */
final class FieldHash {
    private FieldHash() {
    }

    static int step(int hash, int multiplier, int fieldNumber, int fieldMultiplier) {
        return HashCombiner.combine(hash, multiplier, fieldNumber, fieldMultiplier);
    }
}
