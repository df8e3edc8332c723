// Stand-in for AndroidX RecyclerView.Adapter.
package recycler;

import android.database.Observable;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemAdapter {
    /** The registered data observers (AdapterDataObservable). */
    public final Observers observers = new Observers();
    /** The same observable under the name DispatchRunnable mode 14 uses. */
    public final Observers a = observers;

    public abstract int getItemCount();

    public abstract ItemViewHolder onCreateViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(ItemViewHolder holder, int position);

    /** Called when a RecyclerView starts showing this adapter. */
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    }

    public static final class Observers extends Observable<DataObserver> {
        /** notifyChanged: tells every observer, in the order registered, that the data changed. */
        public final void b() {
            for (int i = 0; i < mObservers.size(); i++) {
                mObservers.get(i).onChanged();
            }
        }
    }
}
