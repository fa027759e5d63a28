package unnamed;

/**
 * What a SourceFactory builds; declares nothing.
 */
public interface Source {
}
