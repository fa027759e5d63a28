// Stand-in for the ad SDK's event receiver: a plain interface.
package unnamed;

public interface EventReceiver {

    public void onEvent(EventSource source, String name, String value);
}
