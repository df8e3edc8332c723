// Stand-in for Firebase's CustomThreadFactory settings.
package executors;

import android.os.StrictMode;

/**
 * Has no thread-name prefix, unlike CustomThreadFactory.
 */
public final class ThreadSettings {
    public final int priority;
    public final StrictMode.ThreadPolicy policy;

    public ThreadSettings(int priority, StrictMode.ThreadPolicy policy) {
        this.priority = priority;
        this.policy = policy;
    }
}
