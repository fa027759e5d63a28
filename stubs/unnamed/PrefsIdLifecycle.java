// Stand-in for the ad SDK's id lifecycle: an id and its creation time kept in SharedPreferences.
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class PrefsIdLifecycle {
    public final Store store;
    public final String idKey;
    public final String creationTimeKey;

    /**
     * The preferences file is named after tag.
     */
    public PrefsIdLifecycle(Context context, String idKey, String creationTimeKey, String tag) {
        this.store = new Store(context.getSharedPreferences(tag, Context.MODE_PRIVATE));
        this.idKey = idKey;
        this.creationTimeKey = creationTimeKey;
    }

    /**
     * Returns code 0 with the stored id and creation time, creating and storing them once when no
     * id is stored. The request values are not kept by this stand-in.
     */
    public final LifecycleResult createResult(Object first, Object second, long count, boolean access) {
        SharedPreferences preferences = store.preferences;
        if (!preferences.contains(idKey)) {
            preferences.edit()
                    .putString(idKey, UUID.randomUUID().toString())
                    .putLong(creationTimeKey, System.currentTimeMillis())
                    .commit();
        }
        LifecycleResult result = new LifecycleResult(0);
        result.id = preferences.getString(idKey, null);
        result.creationTime = preferences.getLong(creationTimeKey, 0L);
        return result;
    }

    /**
     * Removes the stored id and its creation time; the flag is the caller's and changes nothing
     * here.
     */
    public final void reset(boolean flag) {
        store.preferences.edit().remove(idKey).remove(creationTimeKey).commit();
    }

    public static final class Store {
        public final SharedPreferences preferences;

        public Store(SharedPreferences preferences) {
            this.preferences = preferences;
        }
    }
}
