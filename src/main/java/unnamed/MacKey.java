package unnamed;

/**
 * An HMAC key: what it was built from, its output prefix, and its ID (null when it has none).
 */
public final class MacKey {

    public final HmacParams parameters;
    public final KeyMaterial keyMaterial;
    public final ByteSequence outputPrefix;
    public final Integer idRequirement;

    public MacKey(HmacParams parameters, KeyMaterial keyMaterial, ByteSequence outputPrefix, Integer idRequirement) {
        this.parameters = parameters;
        this.keyMaterial = keyMaterial;
        this.outputPrefix = outputPrefix;
        this.idRequirement = idRequirement;
    }
}
