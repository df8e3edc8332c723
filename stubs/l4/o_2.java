// Stand-in for Firebase Realtime Database's PersistentConnectionImpl.
package l4;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Holds state only; unlike Firebase's class, it never connects.
 */
public final class o_2 {
    public final ScheduledExecutorService x;
    public final androidx.fragment.app.h y = new androidx.fragment.app.h("PersistentConnection");
    public j_2 h = j_2.Disconnected;
    /** The current token attempt. */
    public long B;
    public final c5.d_2 v;
    public final c5.d_2 w;
    public final m4.a_2 retry;

    public o_2(ScheduledExecutorService x, c5.d_2 v, c5.d_2 w) {
        this.x = x;
        this.v = v;
        this.w = w;
        this.retry = new m4.a_2(x);
    }
}
