// Stand-in for the ad SDK's web view: only records the video session attached to it.
package unnamed;

public final class AdWebView {
    public VideoSession session;

    public void attach(VideoSession session) {
        this.session = session;
    }
}
