// Stand-in for AndroidX Fragment's Operation.State.applyState (a static helper R8 put in package x1).
package x1;

import android.view.View;
import android.view.ViewGroup;

public final class z_2 {
    /** Applies a final state to the view: 1 removed, 2 visible, 3 gone, 4 invisible. */
    public static void a(View view, int state) {
        if (state == 1) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        } else {
            view.setVisibility(state == 2 ? View.VISIBLE : state == 3 ? View.GONE : View.INVISIBLE);
        }
    }
}
