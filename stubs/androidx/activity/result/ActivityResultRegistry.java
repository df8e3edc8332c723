// Stand-in for AndroidX Activity's ActivityResultRegistry (ComponentActivity's).
package androidx.activity.result;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.i0_2;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleRegistry;

import d.c_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Random;

public class ActivityResultRegistry {
    private final Activity activity;
    public final HashMap<Integer, String> rcToKey = new HashMap<>();
    public final HashMap<String, Integer> keyToRc = new HashMap<>();
    /** keyToLifecycleContainers: key to d.f_2. */
    public final LinkedHashMap mKeyToLifecycleContainers = new LinkedHashMap();
    // Started registrations by key; results for the others wait in pending.
    public final HashMap<String, c_2> active = new HashMap<>();
    public final HashMap<String, int[]> pending = new HashMap<>();

    public ActivityResultRegistry(Activity activity) {
        this.activity = activity;
    }

    /** Gives the key a free random request code, once. */
    public final void registerKey(String key) {
        if (keyToRc.containsKey(key)) return;
        Random random = new Random();
        int rc;
        do {
            rc = random.nextInt(Integer.MAX_VALUE - 0x10000) + 0x10000;
        } while (rcToKey.containsKey(rc));
        rcToKey.put(rc, key);
        keyToRc.put(key, rc);
    }

    /** A granted permission answers at once (posted), else the activity asks. */
    public final void onLaunch(int rc, i0_2 contract, Object input) {
        // Every launch is taken as a single permission request here, unlike AndroidX, whose
        // contracts can build an intent for any kind of result.
        if (contract.isGranted(activity, input)) {
            new Handler(Looper.getMainLooper()).post(() -> dispatchResult(rc, new int[] {PackageManager.PERMISSION_GRANTED}));
        } else {
            activity.requestPermissions(new String[] {(String) input}, rc);
        }
    }

    /**
     * Takes grant results rather than AndroidX's result code and intent, and returns nothing where
     * AndroidX returns a boolean.
     */
    public final void dispatchResult(int rc, int[] grantResults) {
        String key = rcToKey.get(rc);
        if (key == null) return;
        c_2 registration = active.get(key);
        if (registration != null) {
            registration.callback.onActivityResult(registration.contract.parse(grantResults));
        } else {
            pending.put(key, grantResults);
        }
    }

    public static class LifecycleContainer {
        public final LifecycleRegistry mLifecycle;
        /** The observers added to mLifecycle for this key. */
        public final ArrayList<LifecycleEventObserver> mObservers = new ArrayList<>();

        public LifecycleContainer(LifecycleRegistry lifecycle) {
            mLifecycle = lifecycle;
        }
    }
}
