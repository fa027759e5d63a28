package unnamed;

import java.util.List;

public interface SubtitleSource {

    /** The cues shown at timeUs. */
    public List<SubtitleCue> getCuesAt(long timeUs);
}
