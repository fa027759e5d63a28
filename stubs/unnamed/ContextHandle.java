// Stand-in for the ad SDK's object wrapper around a Context: a plain holder.
package unnamed;

import android.content.Context;

public final class ContextHandle {
    public final Context context;

    public ContextHandle(Context context) {
        this.context = context;
    }
}
