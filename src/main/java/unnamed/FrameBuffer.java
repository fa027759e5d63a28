/*
 * Contract for a buffer stage: transform a StreamFormat, swap ByteBuffers, seek, report ready or
 * ended, attach and release.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public interface FrameBuffer {
  /**
   * Zero-capacity direct buffer in native byte order, one instance shared by all users.
   */
  ByteBuffer EMPTY_BUFFER = ByteBuffer.allocateDirect(0).order(ByteOrder.nativeOrder());

  StreamFormat transform(StreamFormat format) throws FormatException;

  void reset();

  ByteBuffer getBuffer();

  void setBuffer(ByteBuffer buffer);

  long seek(long time);

  boolean isReady();

  boolean isEnded();

  void attach(StreamConnection connection);

  void release();
}
