package unnamed;

/**
 * Completes future once, with a value or with the exception that prevented one.
 */
public final class Completer {

    public final FutureResult future = new FutureResult();

    public void set(String value) {
        future.complete(value);
    }

    public void setException(Throwable t) {
        future.completeExceptionally(t);
    }
}
