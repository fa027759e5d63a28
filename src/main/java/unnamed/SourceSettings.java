/*
 * Holds five settings fixed at construction: a maximum size, a thread count, two intervals in
 * milliseconds and a capacity. Nothing checks their ranges.
 */
package unnamed;

public final class SourceSettings {
    public final int maxSize;
    public final int numThreads;
    public final long poolIntervalMillis;
    public final long retryIntervalMillis;
    public final int capacity;

    public SourceSettings(int maxSize, int numThreads, long poolIntervalMillis, long retryIntervalMillis, int capacity) {
        this.maxSize = maxSize;
        this.numThreads = numThreads;
        this.poolIntervalMillis = poolIntervalMillis;
        this.retryIntervalMillis = retryIntervalMillis;
        this.capacity = capacity;
    }
}
