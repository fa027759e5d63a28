package unnamed;

import java.util.HashMap;

/**
 * Keeps one IdCallback per token, so every caller asking for a token reaches the same one.
 */
public final class CallbackRegistry {

    public final HashMap<Object, IdCallback> callbacks = new HashMap<>();

    /** The token's callback, made on first use. extra is passed on by callers and not used. */
    public synchronized IdCallback callbackFor(Object token, Object extra) {
        IdCallback callback = callbacks.get(token);
        if (callback == null) {
            callback = new IdCallback();
            callbacks.put(token, callback);
        }
        return callback;
    }
}
