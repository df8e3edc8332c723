// Stand-in for kotlinx.coroutines' CancellableContinuationImpl.
package n6;

public final class h {
    private final Runnable resume;

    public h(Runnable resume) {
        this.resume = resume;
    }

    /** Resumes in place, without dispatching through dispatcher. */
    public final void E(t_2 dispatcher) {
        resume.run();
    }
}
