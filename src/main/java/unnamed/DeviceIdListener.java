package unnamed;

import java.util.function.IntConsumer;

/**
 * Registered by kind 24 on its context; each new device id goes to the callback of the adapter's
 * source.
 */
public final class DeviceIdListener implements IntConsumer {

    public final PinoutDataAdapter adapter;

    public DeviceIdListener(PinoutDataAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void accept(int deviceId) {
        DeviceIdSource source = (DeviceIdSource) adapter.tertiary;
        source.registry.callbackFor(source.token, null).onDeviceIdChanged(deviceId);
    }
}
