// Stand-in for AppCompat's pending panel-menu invalidation.
package g;

import android.app.Activity;

public final class h {
    public final Activity activity;
    public boolean posted;

    public h(Activity activity) {
        this.activity = activity;
    }

    public static void b(h pending) {
        pending.posted = false;
        pending.activity.invalidateOptionsMenu();
    }
}
