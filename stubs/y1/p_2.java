// Stand-in for WorkManager's WorkManagerImpl: runs enqueued workers on a background executor.
package y1;

import android.content.Context;
import android.net.ConnectivityManager;

import androidx.work.Worker;

import java.util.concurrent.atomic.AtomicInteger;

public final class p_2 extends work.WorkRuntime {
    /** The unique work name R8 folded into the shrunk enqueue call (the app's only one). */
    static final String NAME = "EsheeqNotifications";
    private static p_2 instance;

    final Context context;
    public final work.Config b = new work.Config();
    public final work.TaskExecutor d = new work.TaskExecutor(b.executor);
    /** Result of the last finished worker and the count of finished runs (read by tests). */
    public volatile Worker.Result lastResult;
    public final AtomicInteger runs = new AtomicInteger();

    private p_2(Context context) {
        this.context = context;
    }

    /** One manager per application (Robolectric starts a new application for each test). */
    public static synchronized p_2 b(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new p_2(app);
        }
        return instance;
    }

    /** Enqueues the work as the unique work NAME; policy 2 (keep) leaves a pending one in place. */
    public final void a(int policy, x1.w_2 work) {
        d.d.execute(() -> {
            if (f.a(new a0_2(this, work.a, NAME), policy == 2)) {
                d(work.a);
            }
        });
    }

    /** Starts each enqueued spec whose constraints hold now; the others wait for a new enqueue. */
    public final void d(g2.o_2... specs) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        for (g2.o_2 spec : specs) {
            a0_2 wrapper;
            synchronized (f.k) {
                wrapper = f.c(spec.a);
            }
            // Every network type above 1 (not required) is checked as "connected".
            if (wrapper != null && (spec.j.b == 1
                    || !new controllers.NetworkController().isConstrained(cm.getActiveNetworkInfo()))) {
                b.executor.execute(wrapper);
            }
        }
    }
}
