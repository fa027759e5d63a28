package unnamed;

public interface CallbackEvent {

    /**
     * Hands this event to the given listener.
     */
    public void dispatchCallback(Object listener);
}
