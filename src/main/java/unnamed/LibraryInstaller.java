package unnamed;

/**
 * Held by the default kind; nothing calls it.
 */
public final class LibraryInstaller {
}
