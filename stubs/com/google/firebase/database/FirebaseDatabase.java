// Stand-in for Firebase Realtime Database's FirebaseDatabase.
package com.google.firebase.database;

import com.google.firebase.database.core.DatabaseConfig;
import com.google.firebase.database.core.Repo;

public final class FirebaseDatabase {
    /** The one database (tests may set it to null for a fresh one). */
    public static FirebaseDatabase instance;
    public final DatabaseConfig config = new DatabaseConfig();
    public Repo repo;

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    /** Makes the repo on first use, which freezes the config. */
    public final synchronized void ensureRepo() {
        if (repo == null) {
            synchronized (config) {
                config.frozen = true;
            }
            repo = new Repo();
        }
    }
}
