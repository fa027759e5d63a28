package unnamed;

import java.security.GeneralSecurityException;

public final class SecurityChecks {

    private SecurityChecks() {
    }

    /**
     * Throws a GeneralSecurityException with the message. The exception is checked but not
     * declared, so callers need no throws clause; it reaches them unchanged.
     */
    public static void fail(String message) {
        SecurityChecks.<RuntimeException>sneakyThrow(new GeneralSecurityException(message));
    }

    // The cast to T is erased, so the checked exception leaves as it is.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
