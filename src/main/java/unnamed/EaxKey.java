package unnamed;

/**
 * An AES-EAX key: what it was built from, its output prefix, and its ID (null when it has none).
 */
public final class EaxKey {

    public final EaxParameters parameters;
    public final KeyMaterial keyMaterial;
    public final ByteSequence outputPrefix;
    public final Integer idRequirement;

    public EaxKey(EaxParameters parameters, KeyMaterial keyMaterial, ByteSequence outputPrefix, Integer idRequirement) {
        this.parameters = parameters;
        this.keyMaterial = keyMaterial;
        this.outputPrefix = outputPrefix;
        this.idRequirement = idRequirement;
    }
}
