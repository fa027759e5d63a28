package unnamed;

/**
 * The properties an HttpSource is built with; the factory passes a fresh, empty set.
 */
public final class SourceProperties {
}
