// Stand-in for WorkManager's WorkConstraintsTracker.listen.
package c2;

import androidx.room.z_2;

import java.util.ArrayList;

public final class p_2 {
    /** Reports the spec's network constraint state from tracker to listener on dispatcher; returns the job. */
    public static n6.t0_2 a(tracking.StateTracker tracker, g2.o_2 spec, n6.t_2 dispatcher, flow.Sink listener) {
        ArrayList subscriptions = new ArrayList();
        if (spec.j.b != 1) {
            subscriptions.add(new controllers.Subscription(new controllers.NetworkController(), listener));
        }
        dispatcher.J(w5.h.d, new z_2(6, subscriptions, tracker));
        return new n6.z0_2();
    }
}
