/*
 * Folds an int field's value into the hash and steps to the next field.
 */
package app.analytics;

/**
 * Adds an int or enum field's value to the running hash, then takes the next field's number step:
 * addAndStep(h, v, 37, 4, 53) is (37 * (h + v) + 4) * 53.
 */
final class IntFieldHash {
    private IntFieldHash() {
    }

    static int addAndStep(int hash, int value, int multiplier, int nextFieldNumber, int fieldMultiplier) {
        // For example, addAndStep(0, 5, 37, 4, 53) is (37 * 5 + 4) * 53 = 10017.
        return HashCombiner.combine(hash + value, multiplier, nextFieldNumber, fieldMultiplier);
    }
}
