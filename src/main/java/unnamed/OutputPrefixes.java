package unnamed;

import java.nio.ByteBuffer;

/**
 * The prefixes put before a key's outputs: none, or a marker byte and the key ID (4 bytes, big
 * endian).
 */
public final class OutputPrefixes {

    public static final ByteSequence EMPTY = new ByteSequence(new byte[0]);

    private OutputPrefixes() {
    }

    /** 0x00 then id. */
    public static ByteSequence legacy(int id) {
        return new ByteSequence(ByteBuffer.allocate(5).put((byte) 0).putInt(id).array());
    }

    /** 0x01 then id. */
    public static ByteSequence tink(int id) {
        return new ByteSequence(ByteBuffer.allocate(5).put((byte) 1).putInt(id).array());
    }
}
