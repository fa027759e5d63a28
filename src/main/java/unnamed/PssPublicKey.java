package unnamed;

import java.math.BigInteger;

/**
 * An RSA-SSA-PSS public key: what it was built from, its output prefix, and its ID (null when it
 * has none).
 */
public final class PssPublicKey {

    public final PssParameters parameters;
    public final BigInteger modulus;
    public final ByteSequence outputPrefix;
    public final Integer idRequirement;

    public PssPublicKey(PssParameters parameters, BigInteger modulus, ByteSequence outputPrefix, Integer idRequirement) {
        this.parameters = parameters;
        this.modulus = modulus;
        this.outputPrefix = outputPrefix;
        this.idRequirement = idRequirement;
    }
}
