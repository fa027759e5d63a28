/*
 * Exercises several roles of PinoutDataAdapter, each chosen by the constructor used: parallel
 * lists kept sorted, a point encoder over limb arrays, key builders that check parameters and
 * derive output prefixes, a cue timeline, and a caption track builder that also filters SEI user
 * data into a bounded queue. Two static helpers, for SQL category clauses and locale formatting,
 * are checked too. Each test builds a fresh adapter, feeds it inputs and checks its fields or
 * results.
 */
package unnamed;

import static org.junit.Assert.*;

import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LibraryRolesCryptoMediaTest {

    @Test
    public void insertSortedOrdersByDsThenDzEqualKeysLast() {
        // Entries order by the second argument, then by the third: "e" (0, 9) comes first and "b"
        // (3, 0) last. "c" and "d" tie on (1, 5), and "d" lands after "c", so an equal key goes
        // after the entries already there.
        PinoutDataAdapter a = new PinoutDataAdapter(10);
        a.insertSorted("a", 1, 2);
        a.insertSorted("b", 3, 0);
        a.insertSorted("c", 1, 5);
        a.insertSorted("d", 1, 5);
        a.insertSorted("e", 0, 9);
        assertEquals(Arrays.asList("e", "a", "c", "d", "b"), a.primary);
        // tertiary holds the first sort key and secondary the second, in the same order as the
        // names in primary.
        assertEquals(Arrays.asList(0.0, 1.0, 1.0, 1.0, 3.0), a.tertiary);
        assertEquals(Arrays.asList(9.0, 2.0, 5.0, 5.0, 0.0), a.secondary);
    }

    /**
     * Splits v into ten limbs, lowest first, of alternately 26 and 25 bits. Limb 0 takes bits
     * 0–25, limb 1 bits 26–50, limb 2 starts at bit 51, and the ten together cover 255 bits, so
     * any bit above 254 is dropped.
     */
    private static long[] limbs(BigInteger v) {
        long[] out = new long[10];
        for (int i = 0, bit = 0; i < 10; bit += 26 - i % 2, i++) {
            // The mask keeps 26 bits for even i and 25 for odd i; it is applied after the shift
            // because longValue keeps only the low 64 bits.
            out[i] = v.shiftRight(bit).longValue() & ((1L << (26 - i % 2)) - 1);
        }
        return out;
    }

    @Test
    public void computeCurveValueEncodesBasePointFromProjectiveCoordinates() {
        // p is 2^255 − 19; x and y = 4·5⁻¹ mod p give the base point named in the test.
        BigInteger p = BigInteger.ONE.shiftLeft(255).subtract(BigInteger.valueOf(19));
        BigInteger x = new BigInteger(
                "15112221349535400772501151409588531511454012693041857206046113283949847762202");
        BigInteger y = BigInteger.valueOf(4).multiply(BigInteger.valueOf(5).modInverse(p));
        // (X : Z) = (3x : 3) and (Y : T) = (5y : 5); the point becomes (15x : 9y : 15).
        PinoutDataAdapter partial = new PinoutDataAdapter(21, limbs(x.multiply(BigInteger.valueOf(3)).mod(p)),
                limbs(y.multiply(BigInteger.valueOf(5)).mod(p)), limbs(BigInteger.valueOf(3)));
        // t = 5 completes the (Y : T) pair; PartialPoint joins it to the three limb arrays held by
        // partial.
        long[] t = limbs(BigInteger.valueOf(5));
        byte[] expected = new byte[32];
        Arrays.fill(expected, (byte) 0x66);
        // The expected bytes are y in little-endian order with the top bit of the last byte clear,
        // because x here is even.
        expected[0] = 0x58;
        assertArrayEquals(expected, new PinoutDataAdapter(new PartialPoint(partial, t)).computeCurveValue());
        // -x is odd, which sets the top bit.
        partial.primary = limbs(p.subtract(x).multiply(BigInteger.valueOf(3)).mod(p));
        expected[31] = (byte) 0xE6;
        assertArrayEquals(expected, new PinoutDataAdapter(new PartialPoint(partial, t)).computeCurveValue());
    }

    /**
     * Runs r, requires it to throw GeneralSecurityException and returns the message for exact
     * comparison.
     */
    private static String securityFailure(ThrowingRunnable r) {
        return assertThrows(GeneralSecurityException.class, r).getMessage();
    }

    @Test
    public void keyBuildersCheckInOrderThenPrefixByVariant() throws Exception {
        KeyMaterial key16 = new KeyMaterial(new ByteSequence(new byte[16]));
        EaxParameters tink16 = new EaxParameters(16, EaxVariant.TINK);
        // Parameters with no key material fail first, before any size or ID check is reached.
        assertEquals("Cannot build without parameters and/or key material",
                securityFailure(new PinoutDataAdapter(0, tink16, null, 7)::buildAesEaxKey));
        // The size is checked before the ID.
        assertEquals("Key size mismatch",
                securityFailure(new PinoutDataAdapter(0, new EaxParameters(32, EaxVariant.TINK), key16, null)::buildAesEaxKey));
        // TINK parameters need an ID, so passing null as the fourth argument fails.
        assertEquals("Cannot create key without ID requirement with parameters with ID requirement",
                securityFailure(new PinoutDataAdapter(0, tink16, key16, null)::buildAesEaxKey));
        // The opposite case: NO_PREFIX takes no ID, so passing 7 fails.
        assertEquals("Cannot create key with ID requirement with parameters without ID requirement",
                securityFailure(new PinoutDataAdapter(0, new HmacParams(16, HmacVariant.NO_PREFIX), key16, 7)::buildHmacKey));

        int id = 0x01020304;
        byte[] legacy = {0, 1, 2, 3, 4};
        // For TINK the prefix is the byte 1 followed by the ID big-endian, so 0x01020304 gives {1,
        // 1, 2, 3, 4}; LEGACY and CRUNCHY put 0 in front instead.
        assertArrayEquals(new byte[] {1, 1, 2, 3, 4}, new PinoutDataAdapter(0, tink16, key16, id).buildAesEaxKey().outputPrefix.data);
        assertArrayEquals(legacy,
                new PinoutDataAdapter(0, new HmacParams(16, HmacVariant.LEGACY), key16, id).buildHmacKey().outputPrefix.data);
        // With no prefix the builder returns the shared EMPTY constant, which is checked by
        // identity.
        assertSame(OutputPrefixes.EMPTY,
                new PinoutDataAdapter(0, new HmacParams(16, HmacVariant.NO_PREFIX), key16, null).buildHmacKey().outputPrefix);

        // 2^2047 + 1 has a bit length of 2048, which matches the 2048-bit parameters below and not
        // the 3072-bit ones.
        BigInteger modulus = BigInteger.ONE.shiftLeft(2047).add(BigInteger.ONE);
        assertEquals("Cannot build without modulus",
                securityFailure(new PinoutDataAdapter(0, new PssParameters(2048, PssVariant.TINK), null, id)::buildRsaPssKey));
        assertTrue(securityFailure(new PinoutDataAdapter(0, new PssParameters(3072, PssVariant.TINK), modulus, id)
                ::buildRsaPssKey).startsWith("Got modulus size 2048"));
        assertArrayEquals(legacy, new PinoutDataAdapter(0, new PssParameters(2048, PssVariant.CRUNCHY), modulus, id)
                .buildRsaPssKey().outputPrefix.data);
    }

    /**
     * Only text, line and the time range vary; every other layout argument of the SubtitleCue is
     * fixed.
     */
    private static TimedCue cue(String text, float line, long start, long end) {
        return new TimedCue(new SubtitleCue(text, null, null, null, line, 0, 0, 0.5f, 0, 0, 0f, 1f, 0f, 0, 0f, 0),
                start, end);
    }

    @Test
    public void cueTimelineTimesAndCuesAt() {
        // Cues whose line equals this value get a line assigned by the timeline, as the checks
        // below show.
        float unset = -Float.MAX_VALUE;
        TimedCue set = cue("set", 0.5f, 0, 5);
        ArrayList<TimedCue> cues = new ArrayList<>(Arrays.asList(set, cue("late", unset, 2, 3), cue("early", unset, 1, 4)));
        PinoutDataAdapter a = new PinoutDataAdapter(cues);
        // The timestamps are the distinct start and end times 0, 1, 2, 3, 4 and 5, in sorted
        // order, so the valid indices run from 0 to 5.
        assertEquals(6, a.size());
        assertEquals(0, a.getTimestamp(0));
        assertEquals(5, a.getTimestamp(5));
        assertThrows(IllegalArgumentException.class, () -> a.getTimestamp(-1));
        assertThrows(IllegalArgumentException.class, () -> a.getTimestamp(6));

        // At time 2 all three cues are active. The cue with a set line comes back as the same
        // object. The two unset cues come back as new cues ordered by start, "early" (start 1)
        // before "late" (start 2), with lines −1 and −2.
        List<SubtitleCue> at2 = a.getCuesAt(2);
        assertEquals(3, at2.size());
        assertSame(set.cue, at2.get(0));
        assertEquals("early", at2.get(1).text);
        assertEquals(-1f, at2.get(1).line, 0f);
        assertEquals("late", at2.get(2).text);
        assertEquals(-2f, at2.get(2).line, 0f);
        // Nothing is active at 5: the "set" cue ends at 5 and is not counted at its end time.
        assertTrue(a.getCuesAt(5).isEmpty());
    }

    /**
     * Builds an English caption format with the given MIME type and accessibility channel.
     */
    private static MediaFormat caption(String mime, int channel) {
        MediaFormatBuilder b = new MediaFormatBuilder().setSampleMimeType(mime);
        b.language = "en";
        b.accessibilityChannel = channel;
        return new MediaFormat(b);
    }

    /**
     * Builds a 10-byte user-data buffer: type and identifier as big-endian ints, then a version
     * byte and one payload byte.
     */
    private static ParsableBuffer sei(int type, int id, int version, int payload) {
        return new ParsableBuffer(ByteBuffer.allocate(10).putInt(type).putInt(id).put((byte) version)
                .put((byte) payload).array());
    }

    @Test
    public void captionsTrackPerFormatAndSeiHeaderFilter() {
        List<MediaFormat> got = new ArrayList<>();
        // The sink requires track type 3 every time and returns a consumer that collects each
        // format it receives.
        OutputSink sink = (id, type) -> {
            assertEquals(3, type);
            return got::add;
        };
        new PinoutDataAdapter(Arrays.asList(caption("application/cea-608", 1), caption("application/cea-708", 2)))
                .buildCaptions(sink, new TrackIds("ts"));
        assertEquals(2, got.size());
        MediaFormat second = got.get(1);
        // Each ID is the TrackIds prefix plus the format's index, so the second format gets
        // "ts/1"; the container type is video/mp2t for every track.
        assertEquals("ts/1", second.id);
        assertEquals("video/mp2t", second.containerMimeType);
        assertEquals("application/cea-708", second.sampleMimeType);
        assertEquals(2, second.accessibilityChannel);
        PinoutDataAdapter vtt = new PinoutDataAdapter(Arrays.asList(caption("text/vtt", 1)));
        assertEquals("Invalid closed caption MIME type provided: text/vtt",
                assertThrows(IllegalArgumentException.class, () -> vtt.buildCaptions(sink, new TrackIds("ts")))
                        .getMessage());

        // tertiary of the caption adapter is its SEI queue, which the consumeUserData calls below
        // fill.
        SeiQueue queue = (SeiQueue) vtt.tertiary;
        ParsableBuffer wrong = sei(434, 1195456820, 2, 9);
        vtt.consumeUserData(1, wrong);
        // With a version that is not accepted, reading stops after the version byte at position 9;
        // the payload is neither read nor queued.
        assertEquals(9, wrong.position);
        ParsableBuffer eight = new ParsableBuffer(new byte[8]);
        vtt.consumeUserData(1, eight);
        // Eight bytes are too short for the header, so the buffer is not read at all and stays at
        // position 0.
        assertEquals(0, eight.position);
        // Neither is queued. Then queued by time; the fourth pushes the earliest out.
        for (int t : new int[] {30, 10, 20, 40}) {
            vtt.consumeUserData(t, sei(434, 1195456820, 3, t));
        }
        // The queue keeps three entries sorted by time; entry 10, pushed out by the fourth insert,
        // went to the consumer.
        assertEquals(Arrays.asList(20L, 30L, 40L), queue.timesUs);
        assertArrayEquals(new byte[] {20}, queue.payloads.get(0));
        assertEquals(Arrays.asList(10L), queue.consumer.timesUs);
    }

    @Test
    public void categoryClauseAndFormatLocale() {
        // The "TTL 74XX" category keeps names starting with 74 and sorts them numerically through
        // the unsigned cast; other categories only sort by name.
        String ttl = PinoutDataAdapter.buildCategoryClause("TTL 74XX");
        assertTrue(ttl.startsWith(" and components.componentName like '74%'"));
        assertTrue(ttl.endsWith(" order by cast(components.componentName as unsigned)"));
        assertEquals(" order by components.componentName", PinoutDataAdapter.buildCategoryClause("Board"));
        assertThrows(NullPointerException.class, () -> PinoutDataAdapter.buildCategoryClause(null));
        // Only checks that formatting with the current locale completes without throwing.
        PinoutDataAdapter.formatLocale("%d pins", 8);
    }
}
