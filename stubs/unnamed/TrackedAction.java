// Stand-in for the ad SDK's tracked request action: a plain holder of tracker and action.
package unnamed;

public final class TrackedAction {
    public final RequestTracker tracker;
    public final RequestAction action;

    public TrackedAction(RequestTracker tracker, RequestAction action) {
        this.tracker = tracker;
        this.action = action;
    }
}
