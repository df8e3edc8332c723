// Stand-in for AndroidX's merged activity-result contracts; the app builds kind 2, RequestPermission.
package androidx.fragment.app;

import android.content.Context;
import android.content.pm.PackageManager;

public class i0_2 {
    public i0_2(int kind) {
    }

    /** getSynchronousResult: whether the permission is already granted. */
    public final boolean isGranted(Context context, Object permission) {
        return a.a_2.k(context, (String) permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** parseResult: whether the permission was granted. */
    public final Boolean parse(int[] grantResults) {
        return grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
    }
}
