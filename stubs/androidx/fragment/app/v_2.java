// Stand-in for AndroidX Fragment (shrunk name v_2).
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

// CONTRACT (signatures fixed; the AndroidX stand-in helper fills in the bodies and may add private state):
public class v_2 {
    /** mState on AndroidX's scale: 0 initializing ... 5 started, 7 resumed. */
    public int d;
    /** mMenuVisible. */
    public boolean E = true;

    /** onCreateView. */
    public View w(LayoutInflater inflater, ViewGroup container) { return null; }
    /** onViewCreated: called after w() once the view exists. */
    public void G() {}
    /** Plain hooks that new app code may override; called when the fragment reaches / leaves resumed, and when its view is dropped. */
    public void onResume() {}
    public void onPause() {}
    public void onDestroyView() {}

    /** isAdded. */
    public final boolean s() { throw new UnsupportedOperationException("TODO"); }
    /** requireContext: throws IllegalStateException when not attached. */
    public final Context J() { throw new UnsupportedOperationException("TODO"); }
    /** getContext, nullable. */
    public final Context o() { throw new UnsupportedOperationException("TODO"); }
    /** getActivity, nullable. */
    public final Activity m() { throw new UnsupportedOperationException("TODO"); }
    /** startActivity. */
    public final void M(Intent intent) { throw new UnsupportedOperationException("TODO"); }
    /** getString. */
    public final String r(int resId) { throw new UnsupportedOperationException("TODO"); }
    /** getView, nullable. */
    public final View getView() { throw new UnsupportedOperationException("TODO"); }
    /** The child fragment manager (used by the ViewPager2 fragment adapter). */
    public final m0_2 getChildFragmentManager() { throw new UnsupportedOperationException("TODO"); }
}
