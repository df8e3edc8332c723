// Stand-in for Firebase Realtime Database's token provider wrapper (provider and its executor).
package c5;

public final class d_2 {
    /** The provider (j4.b_2). */
    public final Object e;
    /** Its ScheduledExecutorService. */
    public final Object f;

    public d_2(Object e, Object f) {
        this.e = e;
        this.f = f;
    }
}
