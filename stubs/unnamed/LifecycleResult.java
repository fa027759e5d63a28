// Stand-in for the ad SDK's id lifecycle result: a code and, with code 0, the stored record.
package unnamed;

public final class LifecycleResult {
    public final int code;
    public String id;
    public long creationTime;

    public LifecycleResult(int code) {
        this.code = code;
    }
}
