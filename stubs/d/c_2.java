// Stand-in for the lifecycle observer of AndroidX's ActivityResultRegistry.register.
package d;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultRegistry;
import androidx.fragment.app.i0_2;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

public class c_2 implements LifecycleEventObserver {
    private final ActivityResultRegistry registry;
    private final String key;
    public final ActivityResultCallback callback;
    public final i0_2 contract;

    public c_2(ActivityResultRegistry registry, String key, ActivityResultCallback callback, i0_2 contract) {
        this.registry = registry;
        this.key = key;
        this.callback = callback;
        this.contract = contract;
    }

    @Override
    public void onStateChanged(Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_START) {
            registry.active.put(key, this);
            int[] grantResults = registry.pending.remove(key);
            if (grantResults != null) callback.onActivityResult(contract.parse(grantResults));
        } else if (event == Lifecycle.Event.ON_STOP) {
            registry.active.remove(key);
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            // Drops only the key and request-code mappings, where the library's unregister also
            // discards the key's pending results and removes its lifecycle observers.
            registry.rcToKey.remove(registry.keyToRc.remove(key));
        }
    }
}
