// Stand-in for AndroidX Core's ActivityRecreator.LifecycleCheckCallbacks.
package app.tasks;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

public final class LifecycleCheckCallbacks implements Application.ActivityLifecycleCallbacks {
    /** The token of the activity being recreated (set by ActionRunnable kind 0). */
    public Object currentlyRecreatingToken;
    private Activity activity;
    private final int hash;
    private boolean started, destroyed, stopQueued;

    public LifecycleCheckCallbacks(Activity activity) {
        this.activity = activity;
        this.hash = activity.hashCode();
    }

    @Override
    public void onActivityStarted(Activity a) {
        if (activity == a) started = true;
    }

    @Override
    public void onActivityDestroyed(Activity a) {
        if (activity == a) {
            activity = null;
            destroyed = true;
        }
    }

    // The destroyed old instance gets its stop (ActionRunnable kind 2) queued first, once.
    @Override
    public void onActivityPaused(Activity a) {
        if (!destroyed || stopQueued || started) return;
        try {
            Object token = ActivityRecreator.tokenField.get(a);
            if (token != currentlyRecreatingToken || a.hashCode() != hash) return;
            ActivityRecreator.mainHandler.postAtFrontOfQueue(new ActionRunnable(2, token, ActivityRecreator.mainThreadField.get(a)));
            stopQueued = true;
            currentlyRecreatingToken = null;
        } catch (Throwable t) {
            Log.e("ActivityRecreator", "Exception while fetching field values", t);
        }
    }

    @Override
    public void onActivityCreated(Activity a, Bundle state) {}

    @Override
    public void onActivityResumed(Activity a) {}

    @Override
    public void onActivityStopped(Activity a) {}

    @Override
    public void onActivitySaveInstanceState(Activity a, Bundle state) {}
}
