// Stand-in for Play services tasks' listener entries.
package z2;

import app.tasks.ActionRunnable;

import java.util.concurrent.Executor;

/** One listener with its executor; runs as ActionRunnable kind 20 (complete), 21 (failure) or 22 (success). */
public final class g_2 {
    public final Object c = new Object();
    public final Object d;
    private final Executor executor;
    private final int kind;

    public g_2(Executor executor, a_2 listener) {
        this(executor, listener, 20);
    }

    public g_2(Executor executor, b_2 listener) {
        this(executor, listener, 21);
    }

    public g_2(Executor executor, c_2 listener) {
        this(executor, listener, 22);
    }

    /** Cancel listener: tasks here are never cancelled, so it never runs. */
    public g_2(Executor executor, f_2 listener) {
        this(executor, listener, 0);
    }

    private g_2(Executor executor, Object listener, int kind) {
        this.executor = executor;
        this.d = listener;
        this.kind = kind;
    }

    public final void a(h task) {
        boolean failed = task.b() != null;
        if (kind == 20 || (kind == 21 && failed) || (kind == 22 && !failed)) {
            executor.execute(new ActionRunnable(kind, task, this));
        }
    }
}
