package unnamed;

/**
 * An audio stream's sample rate, channel count and encoding. NOT_SET has -1 for each, the value a
 * stage holds before it is configured.
 */
public final class StreamFormat {

    public static final StreamFormat NOT_SET = new StreamFormat(-1, -1, -1);

    public final int sampleRate;
    public final int channelCount;
    public final int encoding;

    public StreamFormat(int sampleRate, int channelCount, int encoding) {
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.encoding = encoding;
    }
}
