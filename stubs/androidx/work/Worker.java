// Stand-in for WorkManager's Worker base class.
package androidx.work;

import android.content.Context;

public abstract class Worker {
    public enum Result { SUCCESS, FAILURE, RETRY }

    private final Context context;

    public Worker(Context context, WorkerParameters params) {
        this.context = context.getApplicationContext();
    }

    public final Context getApplicationContext() {
        return context;
    }

    /** Runs on the work manager's background executor. */
    public abstract Result doWork();
}
