package unnamed;

import java.math.BigInteger;

/**
 * Arithmetic in GF(2^255 - 19) on values held as 10 limbs of alternately 26 and 25 bits; limb i
 * starts at bit ceil(25.5 * i). Inputs may hold limbs out of range (even negative); outputs are
 * written back reduced, each limb within its width.
 */
public final class FieldMath {

    private static final BigInteger P = BigInteger.ONE.shiftLeft(255).subtract(BigInteger.valueOf(19));
    private static final int[] OFFSETS = {0, 26, 51, 77, 102, 128, 153, 179, 204, 230};

    private FieldMath() {
    }

    /** out = a * b. out may be the same array as a or b. */
    public static void multiply(long[] out, long[] a, long[] b) {
        store(out, value(a).multiply(value(b)));
    }

    /** out = a * a. out may be the same array as a. */
    public static void square(long[] out, long[] a) {
        BigInteger v = value(a);
        store(out, v.multiply(v));
    }

    /** The canonical value of a (in [0, p)) as 32 bytes, least significant first. */
    public static byte[] toBytes(long[] a) {
        byte[] bigEndian = value(a).mod(P).toByteArray();
        byte[] out = new byte[32];
        // toByteArray may add a leading sign byte (zero) or be shorter than 32 bytes.
        for (int i = 0; i < 32 && i < bigEndian.length; i++) {
            out[i] = bigEndian[bigEndian.length - 1 - i];
        }
        return out;
    }

    private static BigInteger value(long[] limbs) {
        BigInteger v = BigInteger.ZERO;
        for (int i = 0; i < 10; i++) {
            v = v.add(BigInteger.valueOf(limbs[i]).shiftLeft(OFFSETS[i]));
        }
        return v;
    }

    private static void store(long[] out, BigInteger v) {
        v = v.mod(P);
        for (int i = 0; i < 10; i++) {
            int width = i % 2 == 0 ? 26 : 25;
            out[i] = v.shiftRight(OFFSETS[i]).longValue() & ((1L << width) - 1);
        }
    }
}
