/*
 * Metadata entry with no state of its own: processing does nothing, any two instances compare
 * equal, and the hash is a fixed value cached in a public field.
 */
package unnamed;

public final class MetadataTrack implements MetadataEntry {

    public int hashValue;

    static {
        FormatBuilder id3Builder = new FormatBuilder();
        id3Builder.setSampleMimeType("application/id3");
        id3Builder.build();
        FormatBuilder scte35Builder = new FormatBuilder();
        scte35Builder.setSampleMimeType("application/x-scte35");
        scte35Builder.build();
    }

    @Override
    public final void process(MetadataBuilder builder) {
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            if (MetadataTrack.class == obj.getClass()) {
                if (0L == 0L && 0L == 0L) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.hashValue;
        if (hashCode == 0) {
            // Long.hashCode(0L) is 0, so this gives 31 * 527 = 16337 for every instance; a 0 in
            // hashValue means not yet computed.
            hashCode = 31 * (527 + Long.hashCode(0L)) + Long.hashCode(0L);
            this.hashValue = hashCode;
        }
        return hashCode;
    }

    @Override
    public final String toString() {
        return "MetadataTrack: " + 0L + ", " + 0L;
    }
}
