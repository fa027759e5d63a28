package unnamed;

/**
 * Builds the format of a metadata track; the format here is its sample MIME type.
 */
public final class FormatBuilder {
    public String sampleMimeType;

    public FormatBuilder setSampleMimeType(String sampleMimeType) {
        this.sampleMimeType = sampleMimeType;
        return this;
    }

    public String build() {
        return sampleMimeType;
    }
}
