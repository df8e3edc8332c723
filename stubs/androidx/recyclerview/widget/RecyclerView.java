// Stand-in for AndroidX RecyclerView: a vertical list that makes one row per adapter item (no recycling).
package androidx.recyclerview.widget;

import android.content.Context;
import android.database.Observable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager2.adapter.c_2;

import java.util.ArrayList;

public class RecyclerView extends LinearLayout {
    /** mState. */
    public final State g0 = new State();
    /** mAdapterHelper. */
    public final AdapterHelper g = new AdapterHelper();
    private final ArrayList<ViewHolder> rows = new ArrayList<>();
    private Adapter adapter;
    private c_2 observer;
    private boolean binding;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public final void setAdapter(Adapter newAdapter) {
        if (adapter != null) {
            adapter.observers.unregisterObserver(observer);
        }
        for (ViewHolder row : rows) {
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

    public final Adapter getAdapter() {
        return adapter;
    }

    /** The adapter position of a row, or -1 when it is not one of this list's rows. */
    public final int E(ViewHolder holder) {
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
                ViewHolder holder = adapter.onCreateViewHolder(this);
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

    public abstract static class Adapter {
        /** The registered data observers (AdapterDataObservable). */
        public final Observers observers = new Observers();
        /** The same observable under the name DispatchRunnable mode 14 uses. */
        public final Observers a = observers;

        public abstract int getItemCount();

        public abstract ViewHolder onCreateViewHolder(ViewGroup parent);

        public abstract void onBindViewHolder(ViewHolder holder, int position);

        /** Called when a RecyclerView starts showing this adapter. */
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        }

        public static final class Observers extends Observable<AdapterDataObserver> {
            /** notifyChanged: tells every observer, in the order registered, that the data changed. */
            public final void b() {
                for (int i = 0; i < mObservers.size(); i++) {
                    mObservers.get(i).onChanged();
                }
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        /** The RecyclerView showing this row; null when detached. */
        public RecyclerView ownerRecyclerView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class AdapterDataObserver {
        /** The adapter's data changed. */
        public abstract void onChanged();
    }
}
