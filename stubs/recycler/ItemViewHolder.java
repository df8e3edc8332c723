// Stand-in for AndroidX RecyclerView.ViewHolder.
package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemViewHolder {
    public final View itemView;
    /** The RecyclerView showing this row; null when detached. */
    public RecyclerView ownerRecyclerView;

    public ItemViewHolder(View itemView) {
        this.itemView = itemView;
    }
}
