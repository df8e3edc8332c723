// Stand-in for Firebase Realtime Database's Path.
package n4;

public final class f_2 {
    /** The root. */
    public static final f_2 g = new f_2("");
    /** Slash-separated keys. */
    public final String a;

    public f_2(String a) {
        this.a = a;
    }

    /** The first key, or null for the root. */
    public final v4.c_2 u() {
        for (String key : a.split("/")) {
            if (!key.isEmpty()) {
                return new v4.c_2(key);
            }
        }
        return null;
    }
}
