// Stand-in for the ad SDK's interstitial request: a plain holder of the adapter's version info.
package unnamed;

public final class InterstitialRequest {
    public final VersionInfo versionInfo;

    public InterstitialRequest(VersionInfo versionInfo) {
        this.versionInfo = versionInfo;
    }
}
