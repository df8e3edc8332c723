// Stand-in for Firebase Realtime Database's RetryHelper.
package m4;

import app.tasks.ActionRunnable;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class a_2 {
    private final ScheduledExecutorService executor;
    /** The pending retry, cleared when it runs (ActionRunnable kind 13). */
    public ScheduledFuture h;

    public a_2(ScheduledExecutorService executor) {
        this.executor = executor;
    }

    public final void a(Runnable retry) {
        h = executor.schedule(new ActionRunnable(13, retry, this), 1, TimeUnit.SECONDS);
    }
}
