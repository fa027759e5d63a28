/*
 * Builds a new source on each create call, choosing its type by variant: 0 gives a CachedSource, 1
 * an HttpSource, any other value a TrackedSource. Every branch sizes the source from
 * config.settings.
 */
package unnamed;

import java.lang.ref.WeakReference;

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
                // config is passed as listener only when enabled, yet its settings are read either
                // way, so config must not be null.
                SourceListener receiver = enabled ? config : null;
                SourceSettings settings = config.settings;
                return new CachedSource(name, receiver, settings.maxSize, settings.numThreads, settings.poolIntervalMillis, settings.retryIntervalMillis);
            }
            case 1 -> {
                SourceProperties connector = new SourceProperties();
                SourceListener receiver = enabled ? config : null;
                SourceSettings settings = config.settings;
                // Here the listener is attached after construction through addListener, and each
                // source gets a fresh SourceProperties.
                BaseSource producer = new HttpSource(name, settings.maxSize, settings.numThreads, true, connector);
                if (receiver != null) {
                    producer.addListener(receiver);
                }
                return producer;
            }
            default -> {
                SourceListener receiver = enabled ? config : null;
                SourceSettings settings = config.settings;
                TrackedSource producer = new TrackedSource(name, receiver, settings.maxSize, settings.numThreads, settings.capacity);
                // Only a weak reference is kept, so config's list does not keep the source alive.
                config.trackedSources.add(new WeakReference<>(producer));
                return producer;
            }
        }

    }
}
