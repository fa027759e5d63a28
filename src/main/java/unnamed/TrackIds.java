package unnamed;

/**
 * Hands out track ids 0, 1, 2, ... with format ids prefix + "/" + track id. The ids may be read
 * only after the first generateNewId.
 */
public final class TrackIds {

    public final String prefix;
    public int trackId = -1;
    public String formatId;

    public TrackIds(String prefix) {
        this.prefix = prefix;
    }

    public void generateNewId() {
        trackId++;
        formatId = prefix + "/" + trackId;
    }

    /** Throws IllegalStateException until generateNewId has been called. */
    public void checkInitialized() {
        if (formatId == null) {
            throw new IllegalStateException("generateNewId() must be called before reading the id");
        }
    }
}
