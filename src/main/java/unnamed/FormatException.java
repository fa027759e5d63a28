package unnamed;

/**
 * Raised by FrameBuffer.transform for a stream format it cannot handle.
 */
public final class FormatException extends Exception {
}
