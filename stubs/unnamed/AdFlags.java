// Stand-in for the ad SDK's flag names: plain constants.
package unnamed;

public final class AdFlags {

    /**
     * Adapters with this version or above are shown with a context.
     */
    public static final String interstitialMinVersion = "interstitial_min_version";
    public static final Integer INTERSTITIAL_MIN_VERSION_DEFAULT = 1;
}
