// Stand-in for emoji2's FontRequestMetadataLoader.
package androidx.emoji2.text;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.FontRequest;
import android.provider.FontsContract;

public final class t_2 {
    public final Context a;
    private final FontRequest request;
    public final n2.g_2 c;
    public final Object d = new Object();
    /** The load's callback; null once the load is over. */
    public e7.l_2 h;

    public t_2(Context context, FontRequest request, n2.g_2 helper, e7.l_2 callback) {
        a = context;
        this.request = request;
        c = helper;
        h = callback;
    }

    /** The first font the provider returns; throws when the fetch fails or is empty. */
    public final i0.i_2 c() throws PackageManager.NameNotFoundException {
        FontsContract.FontFamilyResult result = c.a(a, request);
        if (result.getStatusCode() != 0 || result.getFonts().length == 0) {
            throw new RuntimeException("fetchFonts failed (" + result.getStatusCode() + ")");
        }
        FontsContract.FontInfo font = result.getFonts()[0];
        return new i0.i_2(font.getUri(), font.getResultCode());
    }

    /** Ends the load: the callback is dropped. */
    public final void b() {
        synchronized (d) {
            h = null;
        }
    }
}
