package unnamed;

import java.nio.ByteBuffer;

/**
 * One stage of kind 25's audio chain. The empty buffer is FrameBuffer's, so every stage shares the
 * one instance.
 */
public interface AudioStage {

    ByteBuffer EMPTY_BUFFER = FrameBuffer.EMPTY_BUFFER;
}
