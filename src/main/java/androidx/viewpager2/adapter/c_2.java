package androidx.viewpager2.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayoutMediator;

/** Data-change observer whose reaction is selected by {@code a}. */
public final class c_2 extends RecyclerView.AdapterDataObserver {
    /**
     * 0 forces the d_2 check, 1 re-lays out the RecyclerView, and any other value remakes the tabs.
     */
    public final int a;
    public final Object b;

    public c_2(int kind, Object target) {
        super();
        this.a = kind;
        this.b = target;
    }

    @Override
    public final void onChanged() {
        switch (this.a) {
            case 0:
                ((d_2) this.b).b(true);
                return;
            case 1:
                RecyclerView recyclerView = (RecyclerView) this.b;
                recyclerView.g(null);
                recyclerView.g0.f = true;
                recyclerView.S(true);
                if (!recyclerView.g.f()) {
                    recyclerView.requestLayout();
                }
                return;
            default:
                ((TabLayoutMediator) this.b).populateTabsFromPagerAdapter();
                return;
        }
    }
}
