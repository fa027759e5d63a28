package unnamed;

import java.lang.ref.WeakReference;

/**
 * Builds one source per call; variant 0 gives a CachedSource, 1 an HttpSource, and any other value
 * a TrackedSource.
 */
public final class ProducerFactory implements SourceFactory {
    public final int variant;
    public final SourceListener config;
    public final String name;
    public final boolean enabled;

    public ProducerFactory(SourceListener config, String name, boolean enabled, int variant) {
        this.variant = variant;
        this.config = config;
        this.name = name;
        this.enabled = enabled;
    }

    @Override
    public final Source create() {

        switch (this.variant) {
            case 0 -> {
                // The config doubles as the listener, passed only when enabled; config itself must
                // still be non-null because its settings are read in every branch.
                SourceListener receiver = enabled ? config : null;
                SourceSettings trackGroupIterator = config.settings;
                Object width = CachedSource.SHARED;
                int maxSize = trackGroupIterator.maxSize;
                int numThreads = trackGroupIterator.numThreads;
                long poolIntervalMillis = trackGroupIterator.poolIntervalMillis;
                long retryIntervalMillis = trackGroupIterator.retryIntervalMillis;
                String processName = name;
                return new CachedSource(processName, receiver, maxSize, numThreads, poolIntervalMillis, retryIntervalMillis);
            }
            case 1 -> {
                BaseSource producer;
                SourceProperties connector = new SourceProperties();
                SourceListener receiver = enabled ? config : null;
                SourceSettings trackGroupIterator = config.settings;
                int width2 = trackGroupIterator.maxSize;
                int numThreads2 = trackGroupIterator.numThreads;
                String processName2 = name;
                // HttpSource takes no listener in its constructor, so the receiver is added
                // afterwards and only when present.
                producer = new HttpSource(processName2, width2, numThreads2, true, connector);
                if (receiver != null) {
                    producer.addListener(receiver);
                }
                return producer;
            }
            default -> {
                SourceListener receiver = enabled ? config : null;
                SourceSettings trackGroupIterator = config.settings;
                Object width = TrackedSource.SHARED;
                int maxSize = trackGroupIterator.maxSize;
                int numThreads = trackGroupIterator.numThreads;
                int width1 = trackGroupIterator.capacity;
                String processName = name;
                TrackedSource producer = new TrackedSource(processName, receiver, maxSize, numThreads, width1);
                // Each tracked source is recorded in the config through a WeakReference, so that
                // list alone does not keep the source reachable.
                config.trackedSources.add(new WeakReference<>(producer));
                return producer;
            }
        }

    }
}
