// Stand-in for Firebase Realtime Database's DataSnapshot.
package com.google.firebase.database;

import data.Key;
import data.Snapshot;

import v4.IndexedNode;

public final class DataSnapshot {
    public final IndexedNode a;

    public DataSnapshot(IndexedNode a) {
        this.a = a;
    }

    /** The child at a slash-separated path such as "app_settings/version". */
    public final DataSnapshot child(String path) {
        Snapshot node = a.d;
        for (String key : path.split("/")) {
            if (!key.isEmpty()) {
                node = node.getChild(new Key(key));
            }
        }
        return new DataSnapshot(new IndexedNode(node));
    }

    public final boolean exists() {
        return a.d.getValue() != null;
    }

    public final <T> T getValue(Class<T> type) {
        // Only casts, so a mismatched type throws ClassCastException, where Firebase converts the
        // value or throws DatabaseException.
        return type.cast(a.d.getValue());
    }
}
