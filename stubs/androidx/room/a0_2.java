// Stand-in for WorkManager's SerialExecutor: runs its tasks one at a time on another executor.
package androidx.room;

import app.tasks.ActionRunnable;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class a0_2 implements Executor {
    public final Object h = new Object();
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private final Executor executor;
    private Runnable active;

    public a0_2(Executor executor) {
        this.executor = executor;
    }

    @Override
    public final void execute(Runnable command) {
        synchronized (h) {
            // ActionRunnable kind 5 runs the command, then a().
            tasks.add(new ActionRunnable(5, this, command));
            if (active == null) {
                a();
            }
        }
    }

    /** Hands the next queued task, if any, to the executor. */
    public final void a() {
        synchronized (h) {
            active = tasks.poll();
            if (active != null) {
                executor.execute(active);
            }
        }
    }
}
