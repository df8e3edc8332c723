// Stand-in for WorkManager's WorkerWrapper: builds the worker and runs it once.
package y1;

import android.content.Context;
import android.util.Log;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

public final class a0_2 implements Runnable {
    public final g2.o_2 a_3;
    final String name;
    private final p_2 manager;
    volatile boolean cancelled;

    a0_2(p_2 manager, g2.o_2 spec, String name) {
        this.manager = manager;
        this.a_3 = spec;
        this.name = name;
    }

    @Override
    public final void run() {
        if (cancelled) {
            return;
        }
        Worker.Result result;
        try {
            result = ((Worker) a_3.worker.getConstructor(Context.class, WorkerParameters.class)
                    .newInstance(manager.context, new WorkerParameters())).doWork();
        } catch (Exception e) {
            // A worker that cannot be built or throws fails, as in WorkManager.
            Log.e("WorkerWrapper", "Work failed", e);
            result = Worker.Result.FAILURE;
        }
        manager.lastResult = result;
        manager.runs.incrementAndGet();
        manager.f.e(this);
    }
}
