// Stand-in for Firebase Realtime Database's FirebaseDatabase.
package i4;

import com.google.firebase.database.core.DatabaseConfig;

import n4.k_2;

public final class g_2 {
    /** The one database (tests may set it to null for a fresh one). */
    public static g_2 instance;
    public final DatabaseConfig b = new DatabaseConfig();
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
                b.frozen = true;
            }
            c = new k_2();
        }
    }
}
