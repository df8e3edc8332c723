// Stand-in for AndroidX Lifecycle's LifecycleRegistry.
package androidx.lifecycle;

import java.util.ArrayList;

public class LifecycleRegistry {
    /** The current state. */
    public Lifecycle.State mState = Lifecycle.State.INITIALIZED;
    private final ArrayList<LifecycleEventObserver> observers = new ArrayList<>();

    public final void addObserver(LifecycleEventObserver observer) {
        observers.add(observer);
    }

    /** Moves to the event's state and tells every observer. */
    public final void handleLifecycleEvent(Lifecycle.Event event) {
        mState = event.state;
        for (LifecycleEventObserver observer : new ArrayList<>(observers)) {
            observer.onStateChanged(event);
        }
    }

    /** Moves step by step to the state, sending each event; DESTROYED is final. */
    public final void setCurrentState(Lifecycle.State target) {
        while (mState != target && mState != Lifecycle.State.DESTROYED) {
            int o = mState.ordinal();
            // Up from INITIALIZED/CREATED/STARTED: ON_CREATE/ON_START/ON_RESUME; down: ON_PAUSE/ON_STOP/ON_DESTROY.
            handleLifecycleEvent(mState.compareTo(target) < 0 ? Lifecycle.Event.values()[o - 1] : Lifecycle.Event.values()[Math.min(7 - o, 5)]);
        }
    }
}
