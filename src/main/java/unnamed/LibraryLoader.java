package unnamed;

/**
 * Held by the default kind; getNativeLibraryFile only checks it is there.
 */
public final class LibraryLoader {

    public final int kind;

    public LibraryLoader(int kind) {
        this.kind = kind;
    }
}
