// Stand-in for WorkManager's WorkSpec.generationalId.
package e7;

public final class d_2 {
    public static model.WorkId r(g2.o_2 spec) {
        return new model.WorkId(spec.a, 0);
    }
}
