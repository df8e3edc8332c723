// Stand-in for AndroidX Activity's OnBackPressedDispatcher.
package androidx.activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;

public class OnBackPressedDispatcher {
    private final ArrayList<OnBackPressedCallback> callbacks = new ArrayList<>();

    /** The callback is dropped when its owner is destroyed. */
    public final void addCallback(OnBackPressedCallback callback, AppCompatActivity owner) {
        callbacks.add(callback);
        owner.mLifecycleRegistry.addObserver(event -> {
            if (event == Lifecycle.Event.ON_DESTROY) callbacks.remove(callback);
        });
    }

    /** The last added enabled callback handles it; false when there is none. */
    public final boolean onBackPressed() {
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
