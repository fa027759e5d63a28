/*
 * A mutable holder for format values. Only the two MIME types have setters, which return this for
 * chaining; the other fields are assigned directly and stay null or 0 until set.
 */
package unnamed;

import java.util.List;

/**
 * Collects the values of a MediaFormat; new MediaFormat(builder) copies them.
 */
public final class MediaFormatBuilder {

    public String id;
    public String containerMimeType;
    public String sampleMimeType;
    public int selectionFlags;
    public String language;
    public int accessibilityChannel;
    public List<byte[]> initializationData;

    public MediaFormatBuilder setContainerMimeType(String containerMimeType) {
        this.containerMimeType = containerMimeType;
        return this;
    }

    public MediaFormatBuilder setSampleMimeType(String sampleMimeType) {
        this.sampleMimeType = sampleMimeType;
        return this;
    }
}
