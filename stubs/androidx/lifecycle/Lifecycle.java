// Stand-in for AndroidX Lifecycle's Lifecycle: its State and Event.
package androidx.lifecycle;

public abstract class Lifecycle {
    public enum State {
        DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED
    }

    public enum Event {
        ON_CREATE(State.CREATED), ON_START(State.STARTED), ON_RESUME(State.RESUMED),
        ON_PAUSE(State.STARTED), ON_STOP(State.CREATED), ON_DESTROY(State.DESTROYED);

        /** The state a lifecycle is in after this event. */
        public final State state;

        Event(State state) {
            this.state = state;
        }
    }
}
