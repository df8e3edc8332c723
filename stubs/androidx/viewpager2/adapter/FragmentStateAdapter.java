// Stand-in for AndroidX ViewPager2 FragmentStateAdapter: each page a container holding the fragment for its position.
package androidx.viewpager2.adapter;

import android.util.LongSparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public abstract class FragmentStateAdapter extends RecyclerView.Adapter {
    /** The owning fragment's child fragment manager. */
    public final FragmentManager d;
    /** The page fragments, keyed by position. */
    public final LongSparseArray<Object> e = new LongSparseArray<>();
    private final Fragment owner;
    private d_2 enforcer;

    public FragmentStateAdapter(Fragment fragment) {
        this.owner = fragment;
        this.d = fragment.getChildFragmentManager();
    }

    public abstract Fragment createFragment(int position);

    /** Registers the enforcer so that only the current page is resumed. */
    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        d_2 lifecycleEnforcer = new d_2(this);
        lifecycleEnforcer.d = d_2.a(recyclerView);
        lifecycleEnforcer.a = new b_2(lifecycleEnforcer);
        ((ArrayList) lifecycleEnforcer.d.f.b).add(lifecycleEnforcer.a);
        lifecycleEnforcer.b = new c_2(0, lifecycleEnforcer);
        observers.registerObserver(lifecycleEnforcer.b);
        lifecycleEnforcer.c = event -> lifecycleEnforcer.b(false);
        owner.getLifecycle().addObserver(lifecycleEnforcer.c);
        enforcer = lifecycleEnforcer;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        FrameLayout container = new FrameLayout(parent.getContext());
        container.setId(View.generateViewId());
        container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new RecyclerView.ViewHolder(container) {
        };
    }

    /** Creates the page's fragment once and adds it (capped at STARTED) into the page's container. */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Fragment fragment = (Fragment) e.get(position);
        if (fragment == null) {
            fragment = createFragment(position);
            e.put(position, fragment);
        }
        if (!fragment.isAdded()) {
            BackStackRecord transaction = new BackStackRecord(d);
            transaction.add(holder.itemView.getId(), fragment, "f" + position);
            transaction.setMaxLifecycle(fragment, Lifecycle.State.STARTED);
            transaction.commitNow();
        }
        enforcer.b(false);
    }
}
