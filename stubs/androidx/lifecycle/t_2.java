// Stand-in for AndroidX Lifecycle's LifecycleRegistry.
package androidx.lifecycle;

import java.util.ArrayList;

public class t_2 {
    /** The current state. */
    public m_2 c = m_2.INITIALIZED;
    private final ArrayList<p_2> observers = new ArrayList<>();

    /** addObserver. */
    public final void a(p_2 observer) {
        observers.add(observer);
    }

    /** handleLifecycleEvent: moves to the event's state and tells every observer. */
    public final void d(l_2 event) {
        c = event.state;
        for (p_2 observer : new ArrayList<>(observers)) {
            observer.onStateChanged(event);
        }
    }

    /** Moves step by step to the state, sending each event; DESTROYED is final. */
    public final void e(m_2 target) {
        while (c != target && c != m_2.DESTROYED) {
            int o = c.ordinal();
            // Up from INITIALIZED/CREATED/STARTED: ON_CREATE/ON_START/ON_RESUME; down: ON_PAUSE/ON_STOP/ON_DESTROY.
            d(c.compareTo(target) < 0 ? l_2.values()[o - 1] : l_2.values()[Math.min(7 - o, 5)]);
        }
    }
}
