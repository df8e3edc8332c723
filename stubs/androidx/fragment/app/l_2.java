// Stand-in for AndroidX Fragment's DefaultSpecialEffectsController (no effects: operations complete at once).
package androidx.fragment.app;

import app.tasks.ActionRunnable;

import java.util.ArrayList;
import java.util.List;

public class l_2 {
    /** executeOperations: each operation's completion (ActionRunnable kind 3) applies its final state. */
    public final void a(List<x0_2> operations) {
        ArrayList<x0_2> awaiting = new ArrayList<>(operations);
        for (x0_2 operation : operations) {
            new ActionRunnable(this, awaiting, operation).run();
        }
    }
}
