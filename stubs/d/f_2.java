// Stand-in for AndroidX Activity's ActivityResultRegistry.LifecycleContainer.
package d;

import androidx.lifecycle.p_2;
import androidx.lifecycle.t_2;

import java.util.ArrayList;

public class f_2 {
    public final t_2 a;
    /** The observers added to a for this key. */
    public final ArrayList<p_2> b = new ArrayList<>();

    public f_2(t_2 lifecycle) {
        a = lifecycle;
    }
}
