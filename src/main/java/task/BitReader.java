/*
 * Reads bit fields most significant bit first, starting at a byte offset, and refuses any read
 * that would go past limit bytes.
 */
package task;

/**
 * Reads big-endian bit fields from the first limit bytes of an array.
 */
public class BitReader {
    public final byte[] data;
    private int limit;
    private int bitPosition;

    public BitReader(byte[] data, int limit, int offset) {
        this.data = data;
        this.limit = limit;
        this.bitPosition = offset * 8;
    }

    /** Starts over at the first bit, with limit valid bytes. */
    public void reset(int limit) {
        this.limit = limit;
        this.bitPosition = 0;
    }

    public int readBits(int count) {
        // The whole read is checked up front, so a refused read leaves bitPosition where it was.
        if (this.bitPosition + count > this.limit * 8) {
            throw new IllegalStateException("Read past the limit");
        }
        int value = 0;
        for (int i = 0; i < count; i++, this.bitPosition++) {
            // bitPosition >> 3 picks the byte and 7 - (bitPosition & 7) picks the bit counted from
            // its top. For example, byte 0xA5 (10100101) read as 3 bits and then 5 bits gives 5
            // and then 5.
            value = (value << 1) | ((this.data[this.bitPosition >> 3] >> (7 - (this.bitPosition & 7))) & 1);
        }
        return value;
    }

    public void skipBits(int count) {
        this.bitPosition += count;
    }
}
