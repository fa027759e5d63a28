// Stand-in for the ad SDK's load failure: a plain holder of code and message.
package unnamed;

public final class LoadFailure {
    public final int code;
    public final String message;

    public LoadFailure(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
