package unnamed;

import java.util.HashMap;

/**
 * Collects the values that metadata entries add, by name.
 */
public final class MetadataBuilder {
    public final HashMap<String, Object> values = new HashMap<>();
}
