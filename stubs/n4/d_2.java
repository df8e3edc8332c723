// Stand-in for Firebase Realtime Database's DatabaseConfig.
package n4;

public final class d_2 {
    /** Frozen once the repo exists. */
    public boolean j;
}
