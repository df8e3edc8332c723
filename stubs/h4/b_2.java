// Stand-in for Firebase Realtime Database's handler of fetched tokens.
package h4;

import l4.j_2;
import l4.o_2;

public final class b_2 implements z2.c_2 {
    private final o_2 client;
    private final long attempt;

    public b_2(o_2 client, long attempt, z2.h auth, z2.h appCheck) {
        this.client = client;
        this.attempt = attempt;
    }

    /** The latest attempt moves on to connecting; older ones are ignored. */
    @Override
    public final void a(Object result) {
        if (attempt != client.B) {
            client.y.k("Ignoring getToken result, because this was not the latest attempt.", null);
            return;
        }
        client.h = j_2.Connecting;
    }
}
