// Stand-in for Play services' connection progress callbacks of one API client.
package m2;

import java.util.Set;

public final class k_2 {
    public final com.google.android.gms.common.internal.a_2 d;
    public final l_2 i;
    public final Object e;
    /** Whether the service binding was reported. */
    public boolean h;
    public n2.e f;
    public Set g;

    public k_2(com.google.android.gms.common.internal.a_2 client, l_2 manager, Object apiKey) {
        d = client;
        i = manager;
        e = apiKey;
    }
}
