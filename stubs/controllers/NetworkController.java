// Stand-in for WorkManager's network-connected constraint controller.
package controllers;

import android.net.NetworkInfo;

public final class NetworkController extends Controller {
    /** state: the active NetworkInfo, null when there is none. */
    @Override
    public final boolean isConstrained(Object state) {
        return state == null || !((NetworkInfo) state).isConnected();
    }

    @Override
    public final int reason() {
        return 7;
    }
}
