// Stand-in for AndroidX BackStackRecord (a fragment transaction).
package androidx.fragment.app;

import android.view.View;

import androidx.lifecycle.m_2;

import java.util.ArrayList;

public class b_2 {
    /** mOps: {kind (0 add, 1 hide, 2 show, 3 max lifecycle), fragment, max state}. */
    public final ArrayList<Object[]> a = new ArrayList<>();
    /** mTransition (no effect). */
    public int f;
    private final m0_2 manager;

    public b_2(m0_2 manager) {
        this.manager = manager;
    }

    /** add(containerViewId, fragment, tag). */
    public final void f(int containerId, v_2 fragment, String tag) {
        fragment.tag = tag;
        fragment.containerId = containerId;
        a.add(new Object[] {0, fragment, null});
    }

    /** hide. */
    public final void h(v_2 fragment) { a.add(new Object[] {1, fragment, null}); }

    /** show. */
    public final void k(v_2 fragment) { a.add(new Object[] {2, fragment, null}); }

    /** setMaxLifecycle. */
    public final void j(v_2 fragment, m_2 state) { a.add(new Object[] {3, fragment, state}); }

    /** commit (false) or commitAllowingStateLoss (true); the ops run at once. */
    public final void d(boolean allowStateLoss) {
        if (!allowStateLoss && manager.J()) a_2.o("Can not perform this action after onSaveInstanceState");
        for (Object[] op : a) {
            v_2 fragment = (v_2) op[1];
            int kind = (Integer) op[0];
            if (kind == 0) manager.add(fragment);
            else if (kind == 3) fragment.max = (m_2) op[2];
            else fragment.hidden = kind == 1;
            if (fragment.H != null) fragment.H.setVisibility(fragment.hidden ? View.GONE : View.VISIBLE);
        }
        manager.dispatch();
    }

    /** commitNow. */
    public final void e() { d(false); }
}
