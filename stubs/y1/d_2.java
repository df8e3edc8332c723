// Stand-in for WorkManager's Processor: the enqueued and running workers by work spec id.
package y1;

import java.util.Iterator;
import java.util.LinkedHashMap;

public final class d_2 {
    public final Object k = new Object();
    private final LinkedHashMap<String, a0_2> wrappers = new LinkedHashMap<>();

    /** The wrapper of a work spec id, or null; callers hold k. */
    public final a0_2 c(String id) {
        return wrappers.get(id);
    }

    /** Adds a wrapper; with keep, not when work of its name is there. Returns whether it was added. */
    final boolean a(a0_2 wrapper, boolean keep) {
        synchronized (k) {
            for (a0_2 other : wrappers.values()) {
                if (keep && wrapper.name.equals(other.name)) {
                    return false;
                }
            }
            wrappers.put(wrapper.a_3.a, wrapper);
            return true;
        }
    }

    /** Cancels the work whose spec id or unique name is key; a finished wrapper passes itself. */
    public final void e(Object key) {
        synchronized (k) {
            Iterator<a0_2> it = wrappers.values().iterator();
            while (it.hasNext()) {
                a0_2 wrapper = it.next();
                if (key == wrapper || key.equals(wrapper.a_3.a) || key.equals(wrapper.name)) {
                    wrapper.cancelled = true;
                    it.remove();
                }
            }
        }
    }
}
