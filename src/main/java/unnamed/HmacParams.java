package unnamed;

/**
 * Parameters of an HMAC key: its size in bytes and its output prefix variant.
 */
public final class HmacParams {

    public final int keySizeBytes;
    public final HmacVariant variant;

    public HmacParams(int keySizeBytes, HmacVariant variant) {
        this.keySizeBytes = keySizeBytes;
        this.variant = variant;
    }

    /** A key with these parameters needs an ID unless the variant is NO_PREFIX. */
    public boolean hasIdRequirement() {
        return variant != HmacVariant.NO_PREFIX;
    }
}
