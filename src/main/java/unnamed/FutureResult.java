package unnamed;

import java.util.concurrent.CompletableFuture;

/**
 * The app set id that executeAsync promises; get() waits for it. A Completer completes it.
 */
public final class FutureResult extends CompletableFuture<String> {
}
