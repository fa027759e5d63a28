package unnamed;

import android.content.Context;
import android.util.Log;

/**
 * Kind 20, the context kind's daily run: makes sure the app set id exists, so it is created once
 * whether or not executeAsync is called.
 */
public final class KindRunnable implements Runnable {

    public final int kind;
    public final PinoutDataAdapter adapter;

    public KindRunnable(int kind, PinoutDataAdapter adapter) {
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public void run() {
        try {
            KindTask.storedId((Context) adapter.primary);
        } catch (AppSetStorageException e) {
            // Caught so the schedule goes on; an exception would cancel the later runs.
            Log.e("AppSet", e.getMessage());
        }
    }
}
