// Stand-in for the ad SDK's thread check: refuses calls made off the main thread.
package unnamed;

import android.os.Looper;

public final class ThreadChecks {

    /**
     * Throws IllegalStateException with the given message unless called on the main thread.
     */
    public static void checkMainThread(String message) {
        if (!Looper.getMainLooper().isCurrentThread()) {
            throw new IllegalStateException(message);
        }
    }
}
