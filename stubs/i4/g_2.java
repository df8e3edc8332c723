// Stand-in for Firebase Realtime Database's FirebaseDatabase.
package i4;

import n4.d_2;
import n4.k_2;

public final class g_2 {
    /** The one database (tests may set it to null for a fresh one). */
    public static g_2 instance;
    public final d_2 b = new d_2();
    public k_2 c;

    public static synchronized g_2 b() {
        if (instance == null) {
            instance = new g_2();
        }
        return instance;
    }

    /** Makes the repo on first use, which freezes the config. */
    public final synchronized void a() {
        if (c == null) {
            synchronized (b) {
                b.j = true;
            }
            c = new k_2();
        }
    }
}
