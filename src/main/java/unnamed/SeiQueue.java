package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Holds SEI payloads sorted by time, so ones that arrive out of order are handed on in order. When
 * more than maxSize are held, the earliest goes to the consumer. timesUs and payloads stay the
 * same length.
 */
public final class SeiQueue {

    public final KindConsumer consumer;
    public final ArrayList<Long> timesUs = new ArrayList<>();
    public final ArrayList<byte[]> payloads = new ArrayList<>();
    public int maxSize;

    public SeiQueue(KindConsumer consumer) {
        this.consumer = consumer;
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    /**
     * Queues a copy of the bytes left in buffer, which is read to its end. A payload with the same
     * time as queued ones goes after them.
     */
    public void consume(long timeUs, ParsableBuffer buffer) {
        byte[] payload = Arrays.copyOfRange(buffer.data, buffer.position, buffer.data.length);
        buffer.position = buffer.data.length;
        int i = timesUs.size();
        while (i > 0 && timesUs.get(i - 1) > timeUs) {
            i--;
        }
        timesUs.add(i, timeUs);
        payloads.add(i, payload);
        while (timesUs.size() > maxSize) {
            consumer.accept(timesUs.remove(0), new ParsableBuffer(payloads.remove(0)));
        }
    }
}
