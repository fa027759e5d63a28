package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/**
 * Runs each command on the executor service it was given.
 */
public final class PoolExecutor implements Executor {

    public final ExecutorService executorService;

    public PoolExecutor(ExecutorService executorService) {
        this.executorService = executorService;
    }

    @Override
    public void execute(Runnable command) {
        executorService.execute(command);
    }
}
