// Stand-in for Firebase Realtime Database's IndexedNode.
package v4;

public final class IndexedNode {
    public final data.Snapshot d;

    public IndexedNode(data.Snapshot d) {
        this.d = d;
    }
}
