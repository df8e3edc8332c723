// Stand-in for WorkManager's SystemForegroundDispatcher.
package f2;

import java.util.HashMap;
import java.util.Map;

public final class a_2 implements flow.Sink {
    public final y1.p_2 d;
    public final Object f = new Object();
    public final Map i = new HashMap();
    public final Map j = new HashMap();
    public final tracking.StateTracker k = new tracking.StateTracker();
    public final work.TaskExecutor e_2;
    /** The last constraint state reported for the tracked work. */
    public volatile constraints.ConstraintState state;

    public a_2(y1.p_2 manager) {
        d = manager;
        e_2 = manager.d;
    }

    @Override
    public final void send(constraints.ConstraintState value) {
        // Only records the state, where WorkManager's dispatcher stops the foreground work when
        // constraints are not met.
        state = value;
    }
}
