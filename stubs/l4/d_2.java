// Stand-in for Firebase Realtime Database's token callbacks (kind 0 auth, 1 app check).
package l4;

public final class d_2 {
    public final z2.d_2 b;
    public final int a;

    public d_2(z2.d_2 b, int a) {
        this.b = b;
        this.a = a;
    }

    public final void a(String token) {
        b.a(token);
    }

    public final void b(String error) {
        b.a.e(new Exception(error));
    }
}
