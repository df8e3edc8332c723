// Stand-in for Firebase Realtime Database's DatabaseConfig.
package com.google.firebase.database.core;

public final class DatabaseConfig {
    /** Frozen once the repo exists. */
    public boolean frozen;
}
