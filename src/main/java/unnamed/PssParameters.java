package unnamed;

/**
 * Parameters of an RSA-SSA-PSS public key: the modulus size in bits and the output prefix variant.
 */
public final class PssParameters {

    public final int modulusSizeBits;
    public final PssVariant variant;

    public PssParameters(int modulusSizeBits, PssVariant variant) {
        this.modulusSizeBits = modulusSizeBits;
        this.variant = variant;
    }

    /** A key with these parameters needs an ID unless the variant is NO_PREFIX. */
    public boolean hasIdRequirement() {
        return variant != PssVariant.NO_PREFIX;
    }
}
