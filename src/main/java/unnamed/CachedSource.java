/*
 * Holds what a source is built with: a name, a listener, a size limit, a thread count and two
 * intervals in milliseconds. The constructor only stores them, in final fields, and the class has
 * no behaviour of its own.
 */
package unnamed;

public final class CachedSource implements Source {

    public final String name;
    public final SourceListener listener;
    public final int maxSize;
    public final int numThreads;
    public final long poolIntervalMillis;
    public final long retryIntervalMillis;

    public CachedSource(String name, SourceListener listener, int maxSize, int numThreads, long poolIntervalMillis,
            long retryIntervalMillis) {
        this.name = name;
        this.listener = listener;
        this.maxSize = maxSize;
        this.numThreads = numThreads;
        this.poolIntervalMillis = poolIntervalMillis;
        this.retryIntervalMillis = retryIntervalMillis;
    }
}
