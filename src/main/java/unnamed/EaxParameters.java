package unnamed;

/**
 * Parameters of an AES-EAX key: its size in bytes and its output prefix variant.
 */
public final class EaxParameters {

    public final int keySizeBytes;
    public final EaxVariant variant;

    public EaxParameters(int keySizeBytes, EaxVariant variant) {
        this.keySizeBytes = keySizeBytes;
        this.variant = variant;
    }

    /** A key with these parameters needs an ID unless the variant is NO_PREFIX. */
    public boolean hasIdRequirement() {
        return variant != EaxVariant.NO_PREFIX;
    }
}
