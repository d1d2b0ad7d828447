/*
 * Walks an array byte by byte with no limit of its own, so reading past the end throws
 * ArrayIndexOutOfBoundsException; readInto hands a slice of it to a BitReader.
 */
package task;

/**
 * Reads bytes from an array, front to back.
 */
public class ByteReader {
    private final byte[] data;
    private int position;

    public ByteReader(byte[] data) {
        this.data = data;
    }

    public int readUnsignedByte() {
        return this.data[this.position++] & 0xFF;
    }

    public void skipBytes(int count) {
        this.position += count;
    }

    public int bytesLeft() {
        return this.data.length - this.position;
    }

    /** Copies the next length bytes into the bit reader and starts it at their first bit. */
    public void readInto(BitReader bits, int length) {
        // bits.data must hold at least length bytes; the reset that follows sets the reader's
        // limit to length, so bit reads stop at the copied slice.
        System.arraycopy(this.data, this.position, bits.data, 0, length);
        this.position += length;
        bits.reset(length);
    }
}
