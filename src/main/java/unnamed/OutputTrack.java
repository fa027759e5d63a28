package unnamed;

public interface OutputTrack {

    /** Sets the format of the samples this track receives. */
    public void format(MediaFormat format);
}
