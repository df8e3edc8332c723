package androidx.viewpager2.adapter;

import android.util.LongSparseArray;
import android.view.ViewParent;

import androidx.fragment.app.m0_2;
import androidx.fragment.app.v_2;
import androidx.lifecycle.m_2;
import androidx.lifecycle.p_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Keeps only the current page's fragment RESUMED and caps every other added fragment at STARTED.
 */
public final class d_2 {
    public b_2 a;
    public c_2 b;
    public p_2 c;
    public ViewPager2 d;
    public final e f;
    /**
     * Item id last made primary. -1 matches no position, so the first qualifying call always
     * proceeds.
     */
    public long e;

    public d_2(e fragmentAdapter) {
        this.f = fragmentAdapter;
        this.e = -1L;
    }

    public static ViewPager2 a(RecyclerView recyclerView) {
        ViewParent parent = recyclerView.getParent();
        if (parent instanceof ViewPager2) {
            return (ViewPager2) parent;
        }
        androidx.fragment.app.a_2.g(parent, "Expected ViewPager2 instance. Got: ");
        return null;
    }

    public final void b(boolean dataSetChanged) {
        e adapter = this.f;
        LongSparseArray fragments = adapter.e;
        m0_2 fm = adapter.d;
        // Does nothing while fm.J() is true or the pager is not idle (scroll state 0).
        if (fm.J() || this.d.getScrollState() != 0) {
            return;
        }
        if (fragments.size() == 0) {
            return;
        }
        int currentItem = this.d.getCurrentItem();
        // A position past the adapter's pages leaves lifecycles as they are.
        if (currentItem >= adapter.a()) {
            return;
        }
        long itemId = currentItem;
        if (itemId == this.e && !dataSetChanged) {
            return;
        }
        v_2 currentPrimaryItem = (v_2) fragments.get(itemId);
        // If the current fragment is absent or s() is false, e stays unchanged, so a later call
        // retries.
        if (currentPrimaryItem == null || !currentPrimaryItem.s()) {
            return;
        }
        this.e = itemId;
        fm.getClass();
        androidx.fragment.app.b_2 transaction = new androidx.fragment.app.b_2(fm);
        v_2 toResume = null;
        // Cap every other added fragment at STARTED; only the current item gets RESUMED.
        for (int i = 0; i < fragments.size(); i++) {
            long fragmentItemId = fragments.keyAt(i);
            v_2 fragment = (v_2) fragments.valueAt(i);
            if (fragment.s()) {
                if (fragmentItemId != this.e) {
                    transaction.j(fragment, m_2.STARTED);
                } else {
                    toResume = fragment;
                }
                boolean shouldBeVisible = fragmentItemId == this.e;
                if (fragment.E != shouldBeVisible) {
                    fragment.E = shouldBeVisible;
                }
            }
        }
        // RESUMED is applied after the other fragments are capped, within the same transaction.
        if (toResume != null) {
            transaction.j(toResume, m_2.RESUMED);
        }
        // Commits only when at least one operation was queued. If nothing changed, no transaction
        // runs.
        if (!transaction.a.isEmpty()) {
            transaction.e();
        }
    }
}
