/*
 * Runs each submitted task immediately on the calling thread; exceptions reach the caller.
 */
package unnamed;

import java.util.concurrent.Executor;

public enum DirectExecutor implements Executor {
    INSTANCE;

    @Override
    public final void execute(Runnable command) {
        command.run();
    }

    public final String toString() {
        return "DirectExecutor";
    }
}
