package unnamed;

public interface OutputSink {

    /** The output for the track with this id and track type. */
    public OutputTrack track(int id, int type);
}
