// Stand-in for Firebase Realtime Database's EventRegistration.
package n4;

public final class d0_2 {
    public final Spec f;

    public d0_2(Spec f) {
        this.f = f;
    }

    /** The query spec; {@code a} is its path. */
    public static final class Spec {
        public final f_2 a;

        public Spec(f_2 a) {
            this.a = a;
        }
    }
}
