// Stand-in for AppCompat's AppCompatDelegateImpl.
package androidx.appcompat.app;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;

public class AppCompatDelegateImpl extends AppCompatDelegate {
    private final Activity activity;

    public AppCompatDelegateImpl(Activity activity) {
        this.activity = activity;
    }

    /** Applies the default night mode in place; true when it changed. */
    public final boolean applyApplicationSpecificConfig(boolean allowRecreation, boolean localesUpdateNeeded) {
        // Both arguments are ignored: AppCompat may recreate the activity or update locales, and
        // this stub never does.
        Resources res = activity.getResources();
        Configuration config = new Configuration(res.getConfiguration());
        int old = config.uiMode;
        int night = sDefaultNightMode == MODE_NIGHT_YES ? Configuration.UI_MODE_NIGHT_YES : sDefaultNightMode == MODE_NIGHT_NO ? Configuration.UI_MODE_NIGHT_NO : old & Configuration.UI_MODE_NIGHT_MASK;
        config.uiMode = (old & ~Configuration.UI_MODE_NIGHT_MASK) | night;
        res.updateConfiguration(config, res.getDisplayMetrics());
        return config.uiMode != old;
    }
}
