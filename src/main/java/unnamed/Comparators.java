package unnamed;

import java.util.Comparator;

public final class Comparators {

    /** Orders timed cues by start time, earliest first. */
    public static final Comparator<TimedCue> cueOrder =
            (first, second) -> Long.compare(first.startTimeUs, second.startTimeUs);

    private Comparators() {
    }
}
