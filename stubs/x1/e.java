// Stand-in for WorkManager's Constraints.
package x1;

import java.util.Set;

/**
 * Lacks equals, unlike WorkManager's Constraints, which compares field by field.
 */
public final class e {
    public final h2.f_2 a;
    /** Network type: 1 not required, 2 connected. */
    public final int b;
    public final boolean c, d, e, f;
    public final long g, h;
    public final Set i;

    public e(h2.f_2 networkRequest, int networkType, boolean charging, boolean idle, boolean batteryNotLow,
            boolean storageNotLow, long triggerDelay, long triggerMaxDelay, Set triggers) {
        a = networkRequest;
        b = networkType;
        c = charging;
        d = idle;
        e = batteryNotLow;
        f = storageNotLow;
        g = triggerDelay;
        h = triggerMaxDelay;
        i = triggers;
    }
}
