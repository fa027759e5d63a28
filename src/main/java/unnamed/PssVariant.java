package unnamed;

/**
 * How a key's outputs are prefixed: NO_PREFIX takes no ID; the others need one.
 */
public enum PssVariant {
    /** The tink prefix (0x01 + id). */
    TINK,
    /** The legacy prefix (0x00 + id). */
    CRUNCHY,
    /** Like CRUNCHY: the legacy prefix (0x00 + id). */
    LEGACY,
    /** No prefix and no ID. */
    NO_PREFIX
}
