// Stand-in for the ad SDK's feature gate: off unless a test switches it on.
package unnamed;

public final class FeatureGate {

    /**
     * Off by default, the way an ad stand-in answers; only tests set it.
     */
    public static boolean enabled;

    public static boolean isEnabled() {
        return enabled;
    }
}
