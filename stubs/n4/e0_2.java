// Stand-in for Firebase Realtime Database's EventRaiser.
package n4;

import app.tasks.ActionRunnable;

import java.util.ArrayList;
import java.util.List;

public final class e0_2 {
    public final Object e_2 = new androidx.fragment.app.h("EventRaiser");

    /** Fires a copy of the events on the main thread (ActionRunnable kind 17). */
    public final void a(List events) {
        z2.e.a.execute(new ActionRunnable(17, new ArrayList(events), this));
    }
}
