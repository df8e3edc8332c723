// Stand-in for AndroidX FragmentActivity.HostCallbacks.
package androidx.fragment.app;

import androidx.appcompat.app.AppCompatActivity;

public class FragmentHostCallback {
    /** The activity's fragment manager. */
    public final FragmentManager mFragmentManager;

    public FragmentHostCallback(AppCompatActivity activity) {
        mFragmentManager = new FragmentManager(activity, null);
    }
}
