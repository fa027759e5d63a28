/*
 * A snapshot of a MediaFormatBuilder: the constructor copies each of its seven fields into final
 * fields. initializationData holds the same list reference as the builder.
 */
package unnamed;

import java.util.List;

/**
 * The format of a media track, fixed when it is built.
 */
public final class MediaFormat {

    public final String id;
    public final String containerMimeType;
    public final String sampleMimeType;
    public final int selectionFlags;
    public final String language;
    public final int accessibilityChannel;
    public final List<byte[]> initializationData;

    public MediaFormat(MediaFormatBuilder builder) {
        id = builder.id;
        containerMimeType = builder.containerMimeType;
        sampleMimeType = builder.sampleMimeType;
        selectionFlags = builder.selectionFlags;
        language = builder.language;
        accessibilityChannel = builder.accessibilityChannel;
        initializationData = builder.initializationData;
    }
}
