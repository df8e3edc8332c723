// Stand-in for AppCompat's AppCompatDelegate (its static night-mode state).
package g;

import p.f_2;

public abstract class m_2 {
    /** sDefaultNightMode (-100 unspecified, 1 no, 2 yes). */
    public static int e = -100;
    /** sActivityDelegatesLock. */
    public static final Object k_3 = new Object();
    /** sActivityDelegates: WeakReferences to the live delegates. */
    public static final f_2 j = new f_2();
}
