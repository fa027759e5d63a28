package unnamed;

/**
 * A commit to the app set preferences failed. Checked; storeLastUsedTime raises it without
 * declaring it.
 */
public final class AppSetStorageException extends Exception {

    public AppSetStorageException(String message) {
        super(message);
    }
}
