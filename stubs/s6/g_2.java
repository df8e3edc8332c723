// Stand-in for kotlinx.coroutines' LimitedDispatcher (parallelism 1).
package s6;

import app.tasks.ActionRunnable;

import java.util.ArrayDeque;

public final class g_2 extends n6.t_2 {
    public final n6.t_2 g;
    private final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    private boolean working;

    public g_2(n6.t_2 dispatcher) {
        g = dispatcher;
    }

    @Override
    public final void J(Object context, Runnable block) {
        synchronized (queue) {
            if (working) {
                queue.add(block);
                return;
            }
            working = true;
        }
        // ActionRunnable kind 18 is the worker that drains the queue.
        g.J(this, new ActionRunnable(18, block, this));
    }

    /** The next queued task, or null after releasing the worker. */
    public final Runnable N() {
        synchronized (queue) {
            Runnable next = queue.poll();
            working = next != null;
            return next;
        }
    }
}
