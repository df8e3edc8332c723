// Stand-in for WorkManager's WorkManagerImpl base: owns the processor.
package work;

public abstract class WorkRuntime {
    public final y1.d_2 f = new y1.d_2();
}
