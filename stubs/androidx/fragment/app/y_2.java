// Stand-in for AndroidX FragmentActivity.HostCallbacks.
package androidx.fragment.app;

import g.i_2;

public class y_2 {
    /** The activity's fragment manager. */
    public final m0_2 k;

    public y_2(i_2 activity) {
        k = new m0_2(activity, null);
    }
}
