/*
 * Carries one snapshot toward a target path, with p stepping one key down. While the stored path
 * is not empty, p drops its front key and keeps the snapshot. Once the path is empty, p replaces
 * the snapshot with the child for the given key.
 */
package app.tree;

import androidx.emoji2.text.h;

import core.Path;

import data.Key;
import data.Snapshot;

public final class OverwriteNode extends h {

    public final Snapshot snapshot;

    public OverwriteNode(Source source, Path path, Snapshot snapshot) {
        super(1, source, path);
        this.snapshot = snapshot;
    }

    @Override
    public h p(Key key) {
        if (((Path) c).isEmpty()) {
            return new OverwriteNode(
                    (Source) b,
                    Path.EMPTY,
                    snapshot.getChild(key)
            );
        } else {
            return new OverwriteNode(
                    (Source) b,
                    ((Path) c).popFront(),
                    snapshot
            );
        }
    }

    @Override
    public String toString() {
        return String.format("Overwrite { path=%s, source=%s, snapshot=%s }", c, b, snapshot);
    }

}
