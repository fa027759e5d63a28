/*
 * Shows an interstitial in a context; it may throw AdShowException.
 */
package unnamed;

import android.content.Context;

public interface InterstitialAction {

    public void showInterstitial(boolean immersive, Context context, ShowOptions extras)
            throws AdShowException;
}
