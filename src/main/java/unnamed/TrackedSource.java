/*
 * Keeps a Source's name, listener and three size settings in final fields set once by its
 * constructor. It declares no behaviour of its own.
 */
package unnamed;

public final class TrackedSource implements Source {

    public final String name;
    public final SourceListener listener;
    public final int maxSize;
    public final int numThreads;
    public final int capacity;

    public TrackedSource(String name, SourceListener listener, int maxSize, int numThreads, int capacity) {
        this.name = name;
        this.listener = listener;
        this.maxSize = maxSize;
        this.numThreads = numThreads;
        this.capacity = capacity;
    }
}
