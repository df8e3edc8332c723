// Stand-in for AndroidX Fragment (shrunk name v_2).
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.m_2;
import androidx.lifecycle.t_2;

import g.i_2;

public class v_2 {
    /** mState: 0 initializing, 1 created, 4 view made, 5 started, 7 resumed. */
    public int d;
    /** mMenuVisible. */
    public boolean E = true;
    /** mView: made by w() once the host is started. */
    public View H;

    // Set by the manager; host is null when not attached.
    i_2 host;
    m0_2 child;
    String tag;
    int containerId;
    boolean hidden;
    m_2 max = m_2.RESUMED;
    private final t_2 lifecycle = new t_2();

    /** onCreateView. */
    public View w(LayoutInflater inflater, ViewGroup container) { return null; }
    /** onViewCreated: called after w() once the view exists (H is set). */
    public void G() {}
    /** Hooks called when the fragment reaches / leaves resumed, and when its view is dropped. */
    public void onResume() {}
    public void onPause() {}
    public void onDestroyView() {}

    /** isAdded. */
    public final boolean s() { return host != null; }
    /** requireContext: throws IllegalStateException when not attached. */
    public final Context J() {
        if (host == null) a_2.o("Fragment " + this + " not attached to a context.");
        return host;
    }
    /** getContext, nullable. */
    public final Context o() { return host; }
    /** getActivity, nullable. */
    public final Activity m() { return host; }
    /** startActivity. */
    public final void M(Intent intent) { J().startActivity(intent); }
    /** getString. */
    public final String r(int resId) { return J().getString(resId); }
    /** getView, nullable. */
    public final View getView() { return H; }
    /** The child fragment manager, once added; its fragments follow this one's state. */
    public final m0_2 getChildFragmentManager() {
        if (child == null) a_2.o("Fragment " + this + " has not been attached yet.");
        return child;
    }
    /** getLifecycle: follows d; observe it with t_2.a(p_2). */
    public final t_2 getLifecycle() { return lifecycle; }
}
