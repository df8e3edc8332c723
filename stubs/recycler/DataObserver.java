// Stand-in for AndroidX RecyclerView.AdapterDataObserver.
package recycler;

public abstract class DataObserver {
    /** The adapter's data changed. */
    public abstract void onChanged();
}
