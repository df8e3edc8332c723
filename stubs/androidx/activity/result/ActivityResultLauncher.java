// Stand-in for AndroidX Activity's ActivityResultLauncher returned by ActivityResultRegistry.register.
package androidx.activity.result;

import androidx.fragment.app.i0_2;

public class ActivityResultLauncher {
    private final ActivityResultRegistry registry;
    private final String key;
    private final i0_2 contract;

    /** The kind (0: lifecycle-bound) does not change how it launches. */
    public ActivityResultLauncher(ActivityResultRegistry registry, String key, i0_2 contract, int kind) {
        this.registry = registry;
        this.key = key;
        this.contract = contract;
    }

    public final void launch(Object input) {
        Integer rc = registry.keyToRc.get(key);
        if (rc == null) throw new IllegalStateException("Attempting to launch an unregistered ActivityResultLauncher");
        registry.onLaunch(rc, contract, input);
    }
}
