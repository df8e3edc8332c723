// Stand-in for AndroidX Activity's ActivityResultLauncher returned by ActivityResultRegistry.register.
package d;

import androidx.fragment.app.i0_2;

import b.k_2;

public class g_2 {
    private final k_2 registry;
    private final String key;
    private final i0_2 contract;

    /** The kind (0: lifecycle-bound) does not change how it launches. */
    public g_2(k_2 registry, String key, i0_2 contract, int kind) {
        this.registry = registry;
        this.key = key;
        this.contract = contract;
    }

    /** launch. */
    public final void Z(Object input) {
        Integer rc = registry.keyToRc.get(key);
        if (rc == null) throw new IllegalStateException("Attempting to launch an unregistered ActivityResultLauncher");
        registry.a(rc, contract, input);
    }
}
