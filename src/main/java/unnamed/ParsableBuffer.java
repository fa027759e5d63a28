/*
 * A byte array with a read cursor. Each read advances position, and reading past the end throws
 * ArrayIndexOutOfBoundsException.
 */
package unnamed;

/**
 * Bytes read from position onwards.
 */
public final class ParsableBuffer {

    public final byte[] data;
    public int position;

    public ParsableBuffer(byte[] data) {
        this.data = data;
    }

    public int bytesLeft() {
        return data.length - position;
    }

    /** Reads 4 bytes as a big-endian int. */
    public int readInt() {
        // Each byte shifts in below the earlier ones; for example, bytes 00 00 01 02 give 258.
        int value = 0;
        for (int i = 0; i < 4; i++) {
            value = (value << 8) | readUnsignedByte();
        }
        return value;
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }
}
