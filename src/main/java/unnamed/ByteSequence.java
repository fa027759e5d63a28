package unnamed;

/**
 * A sequence of bytes.
 */
public final class ByteSequence {

    public final byte[] data;

    public ByteSequence(byte[] data) {
        this.data = data;
    }
}
