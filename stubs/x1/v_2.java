// Stand-in for WorkManager's Logger.
package x1;

import android.util.Log;

public final class v_2 {
    private static final v_2 LOGGER = new v_2();

    public static v_2 d() {
        return LOGGER;
    }

    public final void a(String tag, String message) {
        // Every message is logged, while WorkManager's Logger drops messages below its minimum
        // level.
        Log.d(tag, message);
    }
}
