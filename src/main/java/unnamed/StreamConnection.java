package unnamed;

/**
 * What FrameBuffer.attach is given; nothing calls it, so it declares nothing.
 */
public interface StreamConnection {
}
