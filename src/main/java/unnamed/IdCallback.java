package unnamed;

/**
 * Hears the device id of a context; deviceId is the latest one reported, 0 (the default device)
 * until then.
 */
public final class IdCallback {

    public volatile int deviceId;

    public void onDeviceIdChanged(int deviceId) {
        this.deviceId = deviceId;
    }
}
