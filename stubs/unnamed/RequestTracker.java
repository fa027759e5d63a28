// Stand-in for the ad SDK's request tracker: a plain holder of its configuration.
package unnamed;

public final class RequestTracker {
    public final TrackerConfig config;

    public RequestTracker(TrackerConfig config) {
        this.config = config;
    }
}
