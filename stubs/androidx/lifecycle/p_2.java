// Stand-in for AndroidX Lifecycle's LifecycleEventObserver.
package androidx.lifecycle;

// Added to a lifecycle with t_2.a(observer); called after each event, once the new state is set.
public interface p_2 {
    void onStateChanged(l_2 event);
}
