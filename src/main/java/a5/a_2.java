package a5;

import app.items.ItemsFragment;

/** The downloads list's refresh listener; DispatchRunnable mode 5 refreshes the fragment it holds. */
public final class a_2 {
    public final ItemsFragment e;

    public a_2(ItemsFragment fragment) {
        this.e = fragment;
    }
}
