// Stand-in for Firebase Realtime Database's token listener that reports on an executor.
package androidx.emoji2.text;

import java.util.concurrent.ScheduledExecutorService;

public final class s_2 {
    private final ScheduledExecutorService executor;
    /** The callback (l4.d_2). */
    public final Object f;

    public s_2(ScheduledExecutorService executor, l4.d_2 callback, int kind, boolean forceRefresh) {
        this.executor = executor;
        this.f = callback;
    }

    public final void a(String token) {
        executor.execute(() -> ((l4.d_2) f).a(token));
    }

    public final void b(String error) {
        executor.execute(() -> ((l4.d_2) f).b(error));
    }
}
