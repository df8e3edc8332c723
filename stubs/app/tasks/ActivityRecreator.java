// Stand-in for AndroidX Core's ActivityRecreator (reflective handles used before API 28).
package app.tasks;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

public final class ActivityRecreator {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final Field mainThreadField = (Field) find("mMainThread");
    public static final Field tokenField = (Field) find("mToken");
    public static final Method performStopActivity3ParamsMethod =
            (Method) find("performStopActivity", IBinder.class, boolean.class, String.class);
    public static final Method performStopActivity2ParamsMethod =
            (Method) find("performStopActivity", IBinder.class, boolean.class);
    /**
     * Looked up on every API level here; the library looks this method up only on API 26 and 27
     * and leaves it null otherwise.
     */
    public static final Method requestRelaunchActivityMethod = (Method) find("requestRelaunchActivity", IBinder.class,
            List.class, List.class, int.class, boolean.class, Configuration.class, Configuration.class, boolean.class, boolean.class);

    // An Activity field (no types) or an ActivityThread method; null when the platform lacks it.
    private static AccessibleObject find(String name, Class<?>... types) {
        try {
            AccessibleObject member = types.length == 0 ? Activity.class.getDeclaredField(name)
                    : Class.forName("android.app.ActivityThread").getDeclaredMethod(name, types);
            member.setAccessible(true);
            return member;
        } catch (Throwable t) {
            return null;
        }
    }
}
