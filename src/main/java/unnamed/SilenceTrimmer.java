package unnamed;

/**
 * The first stage of kind 25's chain. The adapter sets its start values: state 0, no bytes held
 * and both buffers empty.
 */
public final class SilenceTrimmer implements AudioStage {

    public int state;
    public int maybeSilenceBufferSize;
    public int paddingSize;
    public byte[] maybeSilenceBuffer;
    public byte[] paddingBuffer;
}
