// Stand-in for WorkManager's ConstraintsState.
package constraints;

public abstract class ConstraintState {
}
