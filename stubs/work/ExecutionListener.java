// Stand-in for WorkManager's ExecutionListener.
package work;

public interface ExecutionListener {
    void onExecuted(model.WorkId id, boolean needsReschedule);
}
