// Stand-in for AppCompat's AppCompatDelegateImpl.
package g;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;

public class w_2 extends m_2 {
    private final Activity activity;

    public w_2(Activity activity) {
        this.activity = activity;
    }

    /** applyApplicationSpecificConfig: applies the default night mode in place; true when it changed. */
    public final boolean n(boolean allowRecreation, boolean localesUpdateNeeded) {
        Resources res = activity.getResources();
        Configuration config = new Configuration(res.getConfiguration());
        int old = config.uiMode;
        int night = e == 2 ? Configuration.UI_MODE_NIGHT_YES : e == 1 ? Configuration.UI_MODE_NIGHT_NO : old & Configuration.UI_MODE_NIGHT_MASK;
        config.uiMode = (old & ~Configuration.UI_MODE_NIGHT_MASK) | night;
        res.updateConfiguration(config, res.getDisplayMetrics());
        return config.uiMode != old;
    }
}
