// Stand-in for AndroidX Lifecycle's Lifecycle.Event.
package androidx.lifecycle;

public enum l_2 {
    ON_CREATE(m_2.CREATED), ON_START(m_2.STARTED), ON_RESUME(m_2.RESUMED),
    ON_PAUSE(m_2.STARTED), ON_STOP(m_2.CREATED), ON_DESTROY(m_2.DESTROYED);

    /** The state a lifecycle is in after this event. */
    public final m_2 state;

    l_2(m_2 state) {
        this.state = state;
    }
}
