// Stand-in for the ad SDK's interstitial mediation adapter: a plain interface.
package unnamed;

import android.os.RemoteException;

public interface InterstitialAdapter {

    /**
     * Shows the interstitial (older adapters).
     */
    public void show() throws RemoteException;

    /**
     * Shows the interstitial in the given context (adapters at or above the minimum version).
     */
    public void showIn(ContextHandle context) throws RemoteException;
}
