// Stand-in for the ad SDK's request context: a plain holder of the request's action.
package unnamed;

public final class RequestContext {
    public final RequestAction action;

    public RequestContext(RequestAction action) {
        this.action = action;
    }
}
