/*
 * Narrows a merge over a tree of child snapshots one key at a time, with p returning the node for
 * each step. While the stored path is not empty, a matching front key is dropped and any other key
 * yields null.
 */
package app.tree;

import androidx.emoji2.text.h;

import core.Node;
import core.Path;

import data.Key;
import data.Snapshot;

public final class MergeNode extends h {
    public final Node children;

    public MergeNode(Source source, Path path, Node children) {
        super(2, source, path);
        this.children = children;
    }

    @Override
    public h p(Key key) {
        final Source source = (Source) b;
        final Path path = (Path) c;
        // Once the path is empty, a subtree with one stored snapshot becomes an OverwriteNode, a
        // subtree without one stays a merge, and an empty subtree yields null.
        if (path.isEmpty()) {
            final Node childTree = children.subtree(new Path(key));
            if (childTree.tree.isEmpty()) {
                return null;
            } else if (childTree.tree.value != null) {
                return new OverwriteNode(source, Path.EMPTY, (Snapshot) childTree.tree.value);
            } else {
                return new MergeNode(source, Path.EMPTY, childTree);
            }
        } else if (path.getFront().equals(key)) {
            return new MergeNode(source, path.popFront(), children);
        } else {
            return null;
        }
    }

    @Override
    public String toString() {
        return String.format("Merge { path=%s, source=%s, children=%s }", c, b, children);
    }

}
