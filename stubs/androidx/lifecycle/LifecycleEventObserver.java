// Stand-in for AndroidX Lifecycle's LifecycleEventObserver.
package androidx.lifecycle;

// Added to a lifecycle with addObserver(observer); called after each event, once the new state is set.
public interface LifecycleEventObserver {
    void onStateChanged(Lifecycle.Event event);
}
