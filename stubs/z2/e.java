// Stand-in for Play services tasks' TaskExecutors.
package z2;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class e {
    /** Main thread. */
    public static final Executor a = command -> new Handler(Looper.getMainLooper()).post(command);
    public static final g.c0_2 b = new g.c0_2();
}
