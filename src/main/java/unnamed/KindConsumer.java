package unnamed;

import java.util.ArrayList;

/**
 * Receives the SEI payloads that the kind-9 adapter's queue releases, in time order. The caption
 * outputs take formats only, so the payloads are kept here with their times.
 */
public final class KindConsumer {

    public final int kind;
    public final PinoutDataAdapter adapter;
    public final ArrayList<Long> timesUs = new ArrayList<>();
    public final ArrayList<ParsableBuffer> payloads = new ArrayList<>();

    public KindConsumer(int kind, PinoutDataAdapter adapter) {
        this.kind = kind;
        this.adapter = adapter;
    }

    public void accept(long timeUs, ParsableBuffer data) {
        timesUs.add(timeUs);
        payloads.add(data);
    }
}
