// Stand-in for androidx.activity's ReportFullyDrawnExecutor.
package b;

public final class i_2 {
    public Runnable e;
}
