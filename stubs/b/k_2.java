// Stand-in for AndroidX Activity's ActivityResultRegistry (ComponentActivity's).
package b;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.i0_2;

import d.c_2;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Random;

public class k_2 {
    private final Activity activity;
    public final HashMap<Integer, String> rcToKey = new HashMap<>();
    public final HashMap<String, Integer> keyToRc = new HashMap<>();
    /** keyToLifecycleContainers: key to d.f_2. */
    public final LinkedHashMap c = new LinkedHashMap();
    // Started registrations by key; results for the others wait in pending.
    public final HashMap<String, c_2> active = new HashMap<>();
    public final HashMap<String, int[]> pending = new HashMap<>();

    public k_2(Activity activity) {
        this.activity = activity;
    }

    /** registerKey: gives the key a free random request code, once. */
    public final void d(String key) {
        if (keyToRc.containsKey(key)) return;
        Random random = new Random();
        int rc;
        do {
            rc = random.nextInt(Integer.MAX_VALUE - 0x10000) + 0x10000;
        } while (rcToKey.containsKey(rc));
        rcToKey.put(rc, key);
        keyToRc.put(key, rc);
    }

    /** onLaunch: a granted permission answers at once (posted), else the activity asks. */
    public final void a(int rc, i0_2 contract, Object input) {
        if (contract.isGranted(activity, input)) {
            new Handler(Looper.getMainLooper()).post(() -> b(rc, new int[] {PackageManager.PERMISSION_GRANTED}));
        } else {
            activity.requestPermissions(new String[] {(String) input}, rc);
        }
    }

    /** dispatchResult. */
    public final void b(int rc, int[] grantResults) {
        String key = rcToKey.get(rc);
        if (key == null) return;
        c_2 registration = active.get(key);
        if (registration != null) {
            registration.callback.onActivityResult(registration.contract.parse(grantResults));
        } else {
            pending.put(key, grantResults);
        }
    }
}
