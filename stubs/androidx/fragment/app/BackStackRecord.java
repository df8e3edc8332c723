// Stand-in for AndroidX BackStackRecord (a fragment transaction).
package androidx.fragment.app;

import android.view.View;

import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;

public class BackStackRecord {
    /** {kind (0 add, 1 hide, 2 show, 3 max lifecycle), fragment, max state}. */
    public final ArrayList<Object[]> mOps = new ArrayList<>();
    /** No effect here. */
    public int mTransition;
    private final FragmentManager manager;

    public BackStackRecord(FragmentManager manager) {
        this.manager = manager;
    }

    public final void add(int containerId, Fragment fragment, String tag) {
        fragment.tag = tag;
        fragment.containerId = containerId;
        mOps.add(new Object[] {0, fragment, null});
    }

    public final void hide(Fragment fragment) { mOps.add(new Object[] {1, fragment, null}); }

    public final void show(Fragment fragment) { mOps.add(new Object[] {2, fragment, null}); }

    /**
     * Any state is accepted here; AndroidX rejects DESTROYED, and INITIALIZED once the fragment is
     * created.
     */
    public final void setMaxLifecycle(Fragment fragment, Lifecycle.State state) { mOps.add(new Object[] {3, fragment, state}); }

    /** commit (false) or commitAllowingStateLoss (true); the ops run at once. */
    public final void commitInternal(boolean allowStateLoss) {
        // A second commit is not refused here; AndroidX throws when a transaction is committed
        // twice.
        if (!allowStateLoss && manager.isStateSaved()) a_2.o("Can not perform this action after onSaveInstanceState");
        for (Object[] op : mOps) {
            Fragment fragment = (Fragment) op[1];
            int kind = (Integer) op[0];
            if (kind == 0) manager.add(fragment);
            else if (kind == 3) fragment.max = (Lifecycle.State) op[2];
            else fragment.hidden = kind == 1;
            if (fragment.mView != null) fragment.mView.setVisibility(fragment.hidden ? View.GONE : View.VISIBLE);
        }
        manager.dispatch();
    }

    public final void commitNow() { commitInternal(false); }
}
