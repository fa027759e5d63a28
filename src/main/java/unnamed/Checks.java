package unnamed;

import java.util.Locale;

public final class Checks {

    private Checks() {
    }

    /** Throws IllegalArgumentException when expression is false. */
    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /** Throws IllegalArgumentException with format filled with arg when expression is false. */
    public static void checkArgumentFormat(boolean expression, String format, Object arg) {
        if (!expression) {
            throw new IllegalArgumentException(String.format(Locale.US, format, arg));
        }
    }
}
