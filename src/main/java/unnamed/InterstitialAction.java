package unnamed;

import android.content.Context;

public interface InterstitialAction {

    public void showInterstitial(boolean isConversionTrackingEnabled, Context context, ShowOptions extras)
            throws AdShowException;
}
