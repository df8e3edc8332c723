// Stand-in for AppCompat's AppCompatDelegate (its static night-mode state).
package androidx.appcompat.app;

import androidx.collection.ArraySet;

public abstract class AppCompatDelegate {
    public static final int MODE_NIGHT_UNSPECIFIED = -100;
    public static final int MODE_NIGHT_NO = 1;
    public static final int MODE_NIGHT_YES = 2;
    public static int sDefaultNightMode = MODE_NIGHT_UNSPECIFIED;
    public static final Object sActivityDelegatesLock = new Object();
    /** WeakReferences to the live delegates. */
    public static final ArraySet sActivityDelegates = new ArraySet();
}
