// Stand-in for AndroidX Fragment.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

public class Fragment {
    /** 0 initializing, 1 created, 4 view made, 5 started, 7 resumed. */
    public int mState;
    public boolean mMenuVisible = true;
    /** Made by onCreateView() once the host is started. */
    public View mView;

    // Set by the manager; host is null when not attached.
    AppCompatActivity host;
    FragmentManager child;
    String tag;
    int containerId;
    boolean hidden;
    Lifecycle.State max = Lifecycle.State.RESUMED;
    private final LifecycleRegistry lifecycle = new LifecycleRegistry();

    public View onCreateView(LayoutInflater inflater, ViewGroup container) { return null; }
    /** Called after onCreateView() once the view exists (mView is set). */
    public void onViewCreated() {}
    /** Hooks called when the fragment reaches / leaves resumed, and when its view is dropped. */
    public void onResume() {}
    public void onPause() {}
    public void onDestroyView() {}

    public final boolean isAdded() { return host != null; }
    /** Throws IllegalStateException when not attached. */
    public final Context requireContext() {
        if (host == null) a_2.o("Fragment " + this + " not attached to a context.");
        return host;
    }
    /** Null when not attached. */
    public final Context getContext() { return host; }
    /** Null when not attached. */
    public final Activity getActivity() { return host; }
    public final void startActivity(Intent intent) { requireContext().startActivity(intent); }
    public final String getString(int resId) { return requireContext().getString(resId); }
    /** Null until the view is made. */
    public final View getView() { return mView; }
    /** The child fragment manager, once added; its fragments follow this one's state. */
    public final FragmentManager getChildFragmentManager() {
        if (child == null) a_2.o("Fragment " + this + " has not been attached yet.");
        return child;
    }
    /** Follows mState; observe it with addObserver. */
    public final LifecycleRegistry getLifecycle() { return lifecycle; }
}
