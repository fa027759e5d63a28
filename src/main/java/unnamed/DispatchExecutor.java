package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;

/**
 * Kind 0: target is a kind 7 adapter, and each command is posted to the main-thread Handler in
 * its secondary slot. Kind 3: target is the IdCallback the device-id listener reports to, and the
 * command runs at once on the thread that reports the change.
 */
public final class DispatchExecutor implements Executor {

    public final int kind;
    public final Object target;

    public DispatchExecutor(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void execute(Runnable command) {
        switch (kind) {
            case 0:
                ((Handler) ((PinoutDataAdapter) target).secondary).post(command);
                return;
            default:
                command.run();
        }
    }
}
