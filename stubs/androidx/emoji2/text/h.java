// Stand-in for Firebase Realtime Database's Operation.
package androidx.emoji2.text;

import app.tree.Source;

import core.Path;

import data.Key;

public abstract class h {
    /** 1 overwrite, 2 merge. */
    public final int a;
    public final Object b;
    public final Object c;

    public h(int a, Source b, Path c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    /** The operation as seen from the child {@code key}. */
    public abstract h p(Key key);
}
