// Stand-in for WorkManager's ConstraintController.
package controllers;

public abstract class Controller {
    /** Whether the tracked state blocks the work. */
    public abstract boolean isConstrained(Object state);

    public abstract int reason();
}
