package unnamed;

public interface AsyncSource {

    /**
     * Starts the work on another thread and returns its result to wait for.
     */
    public FutureResult executeAsync();
}
