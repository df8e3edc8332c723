// Stand-in for AndroidX Core's FontsContractCompat.FontInfo.
package i0;

import android.net.Uri;

public final class i_2 {
    public final Uri a;
    public final int e;

    public i_2(Uri uri, int resultCode) {
        a = uri;
        e = resultCode;
    }
}
