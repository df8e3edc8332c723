// Stand-in for AndroidX Lifecycle's ProcessLifecycleOwner.
package androidx.lifecycle;

public class ProcessLifecycleOwner {
    /** Started and resumed activity counters. */
    public int d, e;
    /** Whether ON_PAUSE / ON_STOP were already sent. */
    public boolean f = true, g = true;
    /** The process lifecycle. */
    public final LifecycleRegistry i = new LifecycleRegistry();
}
