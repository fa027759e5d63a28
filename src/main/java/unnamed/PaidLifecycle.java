/*
 * Process-wide singleton over PrefsIdLifecycle, created with fixed preference key names; its three
 * methods serialize on the class object lock.
 */
package unnamed;

import android.content.Context;

public final class PaidLifecycle extends PrefsIdLifecycle {
    public static PaidLifecycle instance;

    public static final PaidLifecycle getInstance(Context context) {
        PaidLifecycle current;
        synchronized (PaidLifecycle.class) {
            if (PaidLifecycle.instance == null) {
                // Only the first call's context is kept; later calls return this object whatever
                // context they pass.
                PaidLifecycle.instance = new PaidLifecycle(context, "paidv2_id", "paidv2_creation_time", "PaidV2LifecycleImpl");
            }
            current = PaidLifecycle.instance;
        }
        return current;
    }

    public PaidLifecycle(Context context, String idKey, String creationTimeKey, String tag) {
        super(context, idKey, creationTimeKey, tag);
    }

    public final LifecycleResult fetchRecord(long count, boolean access) {
        synchronized (PaidLifecycle.class) {
            // With the feature gate off, a result built from 7 is returned and createResult is not
            // called.
            if (!FeatureGate.isEnabled()) {
                return new LifecycleResult(7);
            }
            return createResult(null, null, count, access);
        }
    }

    public final void resetIfPresent() {
        synchronized (PaidLifecycle.class) {
            // reset runs only when the preferences already hold idKey.
            if (this.store.preferences.contains(this.idKey)) {
                reset(false);
            }
        }
    }
}
