/*
 * Keeps the fragment for ViewPager2's current page as the only RESUMED one among the fragments a
 * FragmentStateAdapter has added. b() runs on page or data events and reads the pager's current
 * item. In one transaction it caps every other added fragment at STARTED, raises the current one
 * to RESUMED and sets menu visibility to match. The last primary item id is kept in e, so repeated
 * calls for the same page do nothing unless the data set changed.
 */
package androidx.viewpager2.adapter;

import android.util.LongSparseArray;
import android.view.ViewParent;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public final class d_2 {
    public b_2 a;
    public c_2 b;
    public LifecycleEventObserver c;
    public ViewPager2 d;
    public final FragmentStateAdapter f;
    /**
     * Item id of the last fragment made primary, or -1 until the first full pass. Positions start
     * at 0, so -1 never equals a real id and the first call is not skipped.
     */
    public long e;

    public d_2(FragmentStateAdapter fragmentAdapter) {
        this.f = fragmentAdapter;
        this.e = -1L;
    }

    /**
     * Returns the RecyclerView's parent when it is a ViewPager2. Otherwise the parent and the
     * message are passed to a_2.g and null is returned.
     */
    public static ViewPager2 a(RecyclerView recyclerView) {
        ViewParent parent = recyclerView.getParent();
        if (parent instanceof ViewPager2) {
            return (ViewPager2) parent;
        }
        androidx.fragment.app.a_2.g(parent, "Expected ViewPager2 instance. Got: ");
        return null;
    }

    public final void b(boolean dataSetChanged) {
        FragmentStateAdapter adapter = this.f;
        LongSparseArray fragments = adapter.e;
        FragmentManager fm = adapter.d;
        // Does nothing while fm's state is saved or the pager is not idle (scroll state 0).
        if (fm.isStateSaved() || this.d.getScrollState() != 0) {
            return;
        }
        if (fragments.size() == 0) {
            return;
        }
        int currentItem = this.d.getCurrentItem();
        // A position past the adapter's pages leaves lifecycles as they are.
        if (currentItem >= adapter.getItemCount()) {
            return;
        }
        // The current position is used directly as the item id, which is the key under which
        // adapter.e stores fragments.
        long itemId = currentItem;
        // Example: with e = 2 and the pager still on page 2, b(false) returns here, while b(true)
        // continues.
        if (itemId == this.e && !dataSetChanged) {
            return;
        }
        Fragment currentPrimaryItem = (Fragment) fragments.get(itemId);
        // If the current fragment is absent or not added, e stays unchanged, so a later call
        // retries.
        if (currentPrimaryItem == null || !currentPrimaryItem.isAdded()) {
            return;
        }
        this.e = itemId;
        fm.getClass();
        BackStackRecord transaction = new BackStackRecord(fm);
        Fragment toResume = null;
        // Cap every other added fragment at STARTED; only the current item gets RESUMED.
        for (int i = 0; i < fragments.size(); i++) {
            long fragmentItemId = fragments.keyAt(i);
            Fragment fragment = (Fragment) fragments.valueAt(i);
            if (fragment.isAdded()) {
                if (fragmentItemId != this.e) {
                    transaction.setMaxLifecycle(fragment, Lifecycle.State.STARTED);
                } else {
                    toResume = fragment;
                }
                boolean shouldBeVisible = fragmentItemId == this.e;
                // mMenuVisible ends up true only for the current item's fragment, and the field is
                // written only when it differs.
                if (fragment.mMenuVisible != shouldBeVisible) {
                    fragment.mMenuVisible = shouldBeVisible;
                }
            }
        }
        if (toResume != null) {
            transaction.setMaxLifecycle(toResume, Lifecycle.State.RESUMED);
        }
        // An empty transaction is not committed; commitNow applies the lifecycle caps
        // synchronously.
        if (!transaction.mOps.isEmpty()) {
            transaction.commitNow();
        }
    }
}
