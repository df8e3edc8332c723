// Stand-in for Play services tasks' whenAll latch.
package z2;

import java.util.concurrent.ExecutionException;

/** Completes {@code task} once all {@code count} tasks have succeeded or failed. */
public final class f_2 implements b_2, c_2 {
    private final int count;
    private final h task;
    private int done;
    private int failed;
    private Exception lastError;

    public f_2(int count, h task) {
        this.count = count;
        this.task = task;
    }

    @Override
    public final synchronized void a(Object result) {
        arrived();
    }

    @Override
    public final synchronized void b(Exception exception) {
        failed++;
        lastError = exception;
        arrived();
    }

    private void arrived() {
        if (++done < count) {
            return;
        }
        if (failed > 0) {
            task.e(new ExecutionException(failed + " out of " + count + " underlying tasks failed", lastError));
        } else {
            task.f(null);
        }
    }
}
