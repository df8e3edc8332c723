// Stand-in for WorkManager's ConstraintTracker.
package tracking;

public final class StateTracker {
    public volatile Object state;
}
