// Stand-in for the ad SDK's ads configuration: a plain holder of the video session in effect.
package unnamed;

public final class AdsConfig {

    /**
     * The video session to attach to the web view, or null for none.
     */
    public final VideoSession session;

    public AdsConfig(VideoSession session) {
        this.session = session;
    }
}
