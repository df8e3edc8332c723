// Stand-in for AndroidX Fragment's SpecialEffectsController.Operation.
package androidx.fragment.app;

public class x0_2 {
    /** finalState, unboxed: 1 REMOVED, 2 VISIBLE, 3 GONE, 4 INVISIBLE. */
    public final int a;
    /** The fragment. */
    public final Fragment c;

    public x0_2(int finalState, Fragment fragment) {
        this.a = finalState;
        this.c = fragment;
    }
}
