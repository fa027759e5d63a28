// Stand-in for the ad SDK's load listener: a plain interface.
package unnamed;

import android.os.RemoteException;

public interface AdLoadListener {

    /**
     * Told that the ad failed to load, with a bare error code.
     */
    public void onAdFailedToLoad(int code) throws RemoteException;

    /**
     * Told that the ad failed to load, with the error's internal form.
     */
    public void onAdFailedToLoadWithError(LoadError error) throws RemoteException;
}
