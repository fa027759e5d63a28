// Stand-in for the ad SDK's settable load result: records success or the failure.
package unnamed;

public final class LoadResult {
    public boolean succeeded;
    public LoadFailure failure;

    public void succeed() {
        succeeded = true;
    }

    public void fail(LoadFailure failure) {
        this.failure = failure;
    }
}
