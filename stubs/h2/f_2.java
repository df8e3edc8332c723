// Stand-in for WorkManager's NetworkRequestCompat.
package h2;

import android.net.NetworkRequest;

public final class f_2 {
    /** The request that asks for nothing. */
    public static final f_2 b = new f_2(null);

    public final NetworkRequest a;

    public f_2(NetworkRequest request) {
        a = request;
    }
}
