// Stand-in for Firebase Realtime Database's DatabaseReference.
package com.google.firebase.database;

import com.google.firebase.database.core.Repo;

import n4.f_2;

/**
 * Has no methods, unlike Firebase's DatabaseReference.
 */
public final class DatabaseReference {
    public final Repo repo;
    public final f_2 path;

    public DatabaseReference(Repo a, f_2 b) {
        this.repo = a;
        this.path = b;
    }
}
