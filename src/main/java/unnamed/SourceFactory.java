/*
 * Creates a Source and returns it from create.
 */
package unnamed;

public interface SourceFactory {

    public Source create();
}
