// Stand-in for WorkManager's ConstraintsNotMet.
package constraints;

public final class Unmet extends ConstraintState {
    public final int reason;

    public Unmet(int reason) {
        this.reason = reason;
    }
}
