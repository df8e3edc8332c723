// Stand-in for AndroidX FragmentController (the activity's fragment host holder).
package androidx.fragment.app;

import androidx.appcompat.app.AppCompatActivity;

public class FragmentController {
    /** The host callbacks, a FragmentHostCallback. */
    public final Object mHost;

    public FragmentController(AppCompatActivity activity) {
        mHost = new FragmentHostCallback(activity);
    }
}
