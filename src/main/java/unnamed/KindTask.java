package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Kind 19, run by executeAsync on the adapter's single thread: reads the app set id (creating it
 * the first time), stores its last used time and completes the completer with it. A failed commit
 * completes it with AppSetStorageException instead.
 */
public final class KindTask implements Runnable {

    public final PinoutDataAdapter adapter;
    public final int kind;
    public final Completer completer;

    public KindTask(PinoutDataAdapter adapter, int kind, Completer completer) {
        this.adapter = adapter;
        this.kind = kind;
        this.completer = completer;
    }

    @Override
    public void run() {
        Context context = (Context) adapter.primary;
        try {
            String id = storedId(context);
            PinoutDataAdapter.storeLastUsedTime(context);
            completer.set(id);
        } catch (Exception e) {
            completer.setException(e);
        }
    }

    /**
     * The id kept under "app_set_id" in the app set preferences; a random UUID is stored the first
     * time. Synchronized, so the daily run and a task on the other thread cannot both create one.
     */
    public static synchronized String storedId(Context context) throws AppSetStorageException {
        SharedPreferences preferences = PinoutDataAdapter.getAppSetPreferences(context);
        String id = preferences.getString("app_set_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            if (!preferences.edit().putString("app_set_id", id).commit()) {
                throw new AppSetStorageException("Failed to store the app set ID.");
            }
        }
        return id;
    }
}
