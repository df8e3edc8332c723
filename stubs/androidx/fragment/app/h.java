// Stand-in for WorkManager's OneTimeWorkRequest.Builder merged with Firebase Database's debug logger.
package androidx.fragment.app;

import android.util.Log;

import java.util.UUID;

public class h {
    private final String tag;
    public final g2.o_2 f;

    /** Logger role: debug lines go to Logcat under {@code tag}. */
    public h(String tag) {
        this.tag = tag;
        this.f = null;
    }

    /** Request-builder role: a one-time request for {@code workerClass}. */
    public h(Class workerClass) {
        this.tag = "WorkRequest";
        this.f = new g2.o_2(UUID.randomUUID().toString(), workerClass);
    }

    public final x1.w_2 j() {
        return new x1.w_2(f);
    }

    public final boolean G() {
        return Log.isLoggable(tag, Log.DEBUG);
    }

    public final void k(String message, Throwable error) {
        if (G()) {
            Log.d(tag, message, error);
        }
    }
}
