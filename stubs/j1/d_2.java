// Stand-in for Play services tasks' listener queue.
package j1;

import java.util.ArrayDeque;

import z2.g_2;

public final class d_2 {
    private final ArrayDeque<g_2> queue = new ArrayDeque<>();

    public final synchronized void e(g_2 entry) {
        queue.add(entry);
    }

    /** Hands each queued entry the completed task once. */
    public final void a(z2.h task) {
        while (true) {
            g_2 entry;
            synchronized (this) {
                entry = queue.poll();
            }
            if (entry == null) {
                return;
            }
            entry.a(task);
        }
    }
}
