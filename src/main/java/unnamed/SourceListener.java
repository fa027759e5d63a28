package unnamed;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * The settings sources are built with, and the tracked sources built so far, each held weakly.
 */
public final class SourceListener {
    public final SourceSettings settings;
    public final ArrayList<WeakReference<TrackedSource>> trackedSources = new ArrayList<>();

    public SourceListener(SourceSettings settings) {
        this.settings = settings;
    }
}
