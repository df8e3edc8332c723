// Stand-in for WorkManager's StartStopToken.
package work;

public final class WorkToken {
    public final model.WorkId id;

    public WorkToken(model.WorkId id) {
        this.id = id;
    }
}
