// Stand-in for Firebase Realtime Database's CompoundWrite.
package core;

import data.Key;

import java.util.HashMap;

public final class Node {
    public final Tree tree;

    public Node(Tree tree) {
        this.tree = tree;
    }

    /** The writes below {@code path}. */
    public Node subtree(Path path) {
        Tree node = tree;
        for (Path rest = path; node != null && !rest.isEmpty(); rest = rest.popFront()) {
            node = node.children.get(rest.getFront());
        }
        return new Node(node != null ? node : new Tree(null));
    }

    /** A tree of written snapshots: {@code value} is a data.Snapshot or null. */
    public static final class Tree {
        public final Object value;
        public final HashMap<Key, Tree> children = new HashMap<>();

        public Tree(Object value) {
            this.value = value;
        }

        public boolean isEmpty() {
            return value == null && children.isEmpty();
        }
    }
}
