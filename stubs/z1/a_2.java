// Stand-in for WorkManager's DelayedWorkTracker.
package z1;

/**
 * Tracks no delayed work.
 */
public final class a_2 {
    public static final String e = "DelayedWorkTracker";
    public final y1.p_2 a;

    public a_2(y1.p_2 scheduler) {
        a = scheduler;
    }
}
