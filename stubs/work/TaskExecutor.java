// Stand-in for WorkManager's task executor.
package work;

import java.util.concurrent.Executor;

public final class TaskExecutor {
    /** Serial executor for WorkManager's own tasks. */
    public final androidx.room.a0_2 d;
    /** The same executor as a coroutine dispatcher. */
    public final Object e_2;

    public TaskExecutor(Executor background) {
        d = new androidx.room.a0_2(background);
        e_2 = new n6.n0_2(d);
    }
}
