/*
 * Computes one hash step in int arithmetic.
 */
package app.analytics;

/**
 * One step of a generated message's hashCode: mixes a field's number into the running hash before
 * the field's own hash is added. combine(h, 37, 2, 53) is (37 * h + 2) * 53.
 */
final class HashCombiner {
    private HashCombiner() {
    }

    static int combine(int hash, int multiplier, int fieldNumber, int fieldMultiplier) {
        // Products wrap silently on int overflow, which a hash tolerates: combine(1, 37, 2, 53) is
        // 39 * 53 = 2067.
        return (multiplier * hash + fieldNumber) * fieldMultiplier;
    }
}
