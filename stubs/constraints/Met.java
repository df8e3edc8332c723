// Stand-in for WorkManager's ConstraintsMet.
package constraints;

public final class Met extends ConstraintState {
    public static final Met INSTANCE = new Met();
}
