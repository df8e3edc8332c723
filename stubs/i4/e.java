// Stand-in for Firebase Realtime Database's DatabaseReference.
package i4;

import n4.f_2;
import n4.k_2;

public final class e {
    public final k_2 a;
    public final f_2 b;

    public e(k_2 a, f_2 b) {
        this.a = a;
        this.b = b;
    }
}
