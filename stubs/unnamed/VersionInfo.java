// Stand-in for the ad SDK's version info: a plain holder of one version number.
package unnamed;

public final class VersionInfo {
    public final int version;

    public VersionInfo(int version) {
        this.version = version;
    }
}
