package unnamed;

import java.util.ArrayList;

/**
 * A source whose listeners are added after it is built.
 */
public abstract class BaseSource implements Source {

    public final ArrayList<SourceListener> listeners = new ArrayList<>();

    public final void addListener(SourceListener listener) {
        listeners.add(listener);
    }
}
