// Stand-in for AndroidX RecyclerView: a vertical list that makes one row per adapter item (no recycling).
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.viewpager2.adapter.c_2;

import java.util.ArrayList;

import recycler.ItemAdapter;
import recycler.ItemViewHolder;

public class RecyclerView extends LinearLayout {
    /** mState. */
    public final State g0 = new State();
    /** mAdapterHelper. */
    public final AdapterHelper g = new AdapterHelper();
    private final ArrayList<ItemViewHolder> rows = new ArrayList<>();
    private ItemAdapter adapter;
    private c_2 observer;
    private boolean binding;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public final void setAdapter(ItemAdapter newAdapter) {
        if (adapter != null) {
            adapter.observers.unregisterObserver(observer);
        }
        for (ItemViewHolder row : rows) {
            row.ownerRecyclerView = null;
        }
        rows.clear();
        removeAllViews();
        adapter = newAdapter;
        if (newAdapter != null) {
            observer = new c_2(1, this);
            newAdapter.observers.registerObserver(observer);
            newAdapter.onAttachedToRecyclerView(this);
        }
        S(true);
    }

    public final ItemAdapter getAdapter() {
        return adapter;
    }

    /** The adapter position of a row, or -1 when it is not one of this list's rows. */
    public final int E(ItemViewHolder holder) {
        return holder.ownerRecyclerView == this ? rows.indexOf(holder) : -1;
    }

    /** Throws while rows are being bound, as changing the data then is not allowed. */
    public final void g(String message) {
        if (binding) {
            throw new IllegalStateException(message != null ? message : "Cannot change the data while rows are bound");
        }
    }

    /** The whole data set changed: makes or drops rows to match the item count and binds every row. */
    public final void S(boolean dispatchItemsChanged) {
        int count = adapter == null ? 0 : adapter.getItemCount();
        while (rows.size() > count) {
            rows.remove(rows.size() - 1).ownerRecyclerView = null;
            removeViewAt(rows.size());
        }
        binding = true;
        try {
            while (rows.size() < count) {
                ItemViewHolder holder = adapter.onCreateViewHolder(this);
                holder.ownerRecyclerView = this;
                rows.add(holder);
                addView(holder.itemView);
            }
            for (int i = 0; i < count; i++) {
                adapter.onBindViewHolder(rows.get(i), i);
            }
        } finally {
            binding = false;
        }
        g0.f = false;
    }

    public static final class State {
        /** mStructureChanged. */
        public boolean f;
    }

    public static final class AdapterHelper {
        /** hasPendingUpdates: changes are applied at once, so none ever wait. */
        public final boolean f() {
            return false;
        }
    }
}
