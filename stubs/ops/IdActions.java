// Stand-in for WorkManager's cancel-by-id operation.
package ops;

public final class IdActions {
    public static void runFor(work.WorkRuntime runtime, String workSpecId) {
        runtime.f.e(workSpecId);
    }
}
