// Stand-in for the ad SDK's logger: writes to android.util.Log under the tag "Ads".
package unnamed;

import android.util.Log;

public final class AdLog {
    public static final String TAG = "Ads";

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void warn(String message, Throwable t) {
        Log.w(TAG, message, t);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }
}
