// Stand-in for Firebase Realtime Database's DataSnapshot.
package i4;

import data.Key;
import data.Snapshot;

import v4.IndexedNode;

public final class a_2 {
    public final IndexedNode a;

    public a_2(IndexedNode a) {
        this.a = a;
    }

    /** The child at a slash-separated path such as "app_settings/version". */
    public final a_2 a(String path) {
        Snapshot node = a.d;
        for (String key : path.split("/")) {
            if (!key.isEmpty()) {
                node = node.getChild(new Key(key));
            }
        }
        return new a_2(new IndexedNode(node));
    }

    public final boolean b() {
        return a.d.getValue() != null;
    }

    public final <T> T c(Class<T> type) {
        return type.cast(a.d.getValue());
    }
}
