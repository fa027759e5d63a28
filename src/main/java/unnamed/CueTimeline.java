package unnamed;

/**
 * The event times of a subtitle: every cue start and end, sorted.
 */
public interface CueTimeline {

    /** The number of event times. */
    public int size();

    /** The event time at index, in [0, size()). */
    public long getTimestamp(int index);
}
