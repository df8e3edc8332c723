// Stand-in for Firebase Realtime Database's Path.
package core;

import data.Key;

import java.util.Arrays;

public final class Path {
    public static final Path EMPTY = new Path();
    private final Key[] keys;

    /**
     * Keeps the caller's array and allows null keys, while Firebase's Path copies it and asserts
     * that no key is null.
     */
    public Path(Key... keys) {
        this.keys = keys;
    }

    public boolean isEmpty() {
        return keys.length == 0;
    }

    public Key getFront() {
        return isEmpty() ? null : keys[0];
    }

    public Path popFront() {
        return isEmpty() ? this : new Path(Arrays.copyOfRange(keys, 1, keys.length));
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder();
        for (Key key : keys) {
            text.append('/').append(key);
        }
        return isEmpty() ? "/" : text.toString();
    }
}
