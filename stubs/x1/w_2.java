// Stand-in for WorkManager's OneTimeWorkRequest.
package x1;

public final class w_2 {
    public final g2.o_2 a;

    public w_2(g2.o_2 spec) {
        a = spec;
    }
}
