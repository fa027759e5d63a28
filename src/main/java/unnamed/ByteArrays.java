package unnamed;

public final class ByteArrays {

    /** One shared empty array; having no elements, it can never be changed. */
    public static final byte[] EMPTY = new byte[0];
}
