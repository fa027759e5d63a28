package unnamed;

import java.nio.ByteBuffer;

/**
 * The second stage of kind 25's chain. The adapter sets its start values: speed and pitch 1, every
 * format NOT_SET, both buffers empty and no pending output sample rate (-1).
 */
public final class SpeedChanger implements AudioStage {

    public float speed;
    public float pitch;
    public StreamFormat pendingInputFormat;
    public StreamFormat pendingOutputFormat;
    public StreamFormat inputFormat;
    public StreamFormat outputFormat;
    public ByteBuffer buffer;
    public ByteBuffer outputBuffer;
    public int pendingOutputSampleRate;
}
