// Stand-in for the lifecycle observer of AndroidX's ActivityResultRegistry.register.
package d;

import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.i0_2;
import androidx.lifecycle.l_2;
import androidx.lifecycle.p_2;

import b.k_2;

public class c_2 implements p_2 {
    private final k_2 registry;
    private final String key;
    public final ActivityResultCallback callback;
    public final i0_2 contract;

    public c_2(k_2 registry, String key, ActivityResultCallback callback, i0_2 contract) {
        this.registry = registry;
        this.key = key;
        this.callback = callback;
        this.contract = contract;
    }

    @Override
    public void onStateChanged(l_2 event) {
        if (event == l_2.ON_START) {
            registry.active.put(key, this);
            int[] grantResults = registry.pending.remove(key);
            if (grantResults != null) callback.onActivityResult(contract.parse(grantResults));
        } else if (event == l_2.ON_STOP) {
            registry.active.remove(key);
        } else if (event == l_2.ON_DESTROY) {
            registry.rcToKey.remove(registry.keyToRc.remove(key));
        }
    }
}
