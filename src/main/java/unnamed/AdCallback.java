package unnamed;

/**
 * Marks an ad callback; declares nothing.
 */
public interface AdCallback {
}
