// Stand-in for the ad SDK's settings: one current instance holding the flag values.
package unnamed;

import java.util.HashMap;

public final class AdSettings {
    public static final AdSettings current = new AdSettings();

    /**
     * Flag values by the names in AdFlags.
     */
    public final HashMap<String, Object> flags = new HashMap<>();

    public AdSettings() {
        flags.put(AdFlags.interstitialMinVersion, AdFlags.INTERSTITIAL_MIN_VERSION_DEFAULT);
    }
}
