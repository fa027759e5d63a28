/*
 * An immutable BaseSource whose five public final fields hold a name, a size limit, a thread
 * count, a flag and source properties, each set once by the constructor.
 */
package unnamed;

public final class HttpSource extends BaseSource {
    public final String name;
    public final int maxSize;
    public final int numThreads;
    public final boolean flag;
    public final SourceProperties properties;

    public HttpSource(String name, int maxSize, int numThreads, boolean flag, SourceProperties properties) {
        this.name = name;
        this.maxSize = maxSize;
        this.numThreads = numThreads;
        this.flag = flag;
        this.properties = properties;
    }
}
