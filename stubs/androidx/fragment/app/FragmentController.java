// Stand-in for AndroidX FragmentController (the activity's fragment host holder).
package androidx.fragment.app;

import g.i_2;

public class FragmentController {
    /** The host callbacks, a y_2. */
    public final Object e;

    public FragmentController(i_2 activity) {
        e = new y_2(activity);
    }
}
