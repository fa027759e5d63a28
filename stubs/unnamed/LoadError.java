// Stand-in for the ad SDK's load error: a plain holder of code, message and domain.
package unnamed;

public final class LoadError {
    public final int code;
    public final String message;
    public final String domain;

    public LoadError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    /**
     * The form handed to the listener: a copy with the same code, message and domain.
     */
    public LoadError toInternal() {
        return new LoadError(code, message, domain);
    }
}
