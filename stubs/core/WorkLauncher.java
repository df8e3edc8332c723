// Stand-in for WorkManager's WorkLauncher.
package core;

public final class WorkLauncher {
    private final y1.d_2 processor;

    public WorkLauncher(y1.d_2 processor) {
        this.processor = processor;
    }

    /** Stops the token's work; the time limiter passes reason 3 (timeout). */
    public final void submit(work.WorkToken token, int reason) {
        processor.e(token.id.workSpecId());
    }
}
