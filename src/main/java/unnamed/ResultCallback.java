package unnamed;

/**
 * Marks a result callback; declares nothing.
 */
public interface ResultCallback {
}
