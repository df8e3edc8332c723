// Stand-in for AndroidX Activity's OnBackPressedDispatcher.
package androidx.activity;

import androidx.lifecycle.l_2;

import g.i_2;

import java.util.ArrayList;

public class OnBackPressedDispatcher {
    private final ArrayList<OnBackPressedCallback> callbacks = new ArrayList<>();

    /** addCallback (callback first): the callback is dropped when its owner is destroyed. */
    public final void a(OnBackPressedCallback callback, i_2 owner) {
        callbacks.add(callback);
        owner.d.a(event -> {
            if (event == l_2.ON_DESTROY) callbacks.remove(callback);
        });
    }

    /** onBackPressed: the last added enabled callback handles it; false when there is none. */
    public final boolean b() {
        for (int i = callbacks.size() - 1; i >= 0; i--) {
            OnBackPressedCallback callback = callbacks.get(i);
            if (callback.enabled) {
                callback.handleOnBackPressed();
                return true;
            }
        }
        return false;
    }
}
