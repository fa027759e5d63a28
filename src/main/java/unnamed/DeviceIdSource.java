package unnamed;

/**
 * What kind 24 is built from: the registry and the token whose callback hears device-id changes.
 */
public final class DeviceIdSource {

    public final CallbackRegistry registry;
    public final Object token;

    public DeviceIdSource(CallbackRegistry registry, Object token) {
        this.registry = registry;
        this.token = token;
    }
}
