// Stand-in for emoji2's FontProviderHelper.
package n2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.FontRequest;
import android.provider.FontsContract;

/**
 * Uses platform FontsContract, unlike emoji2's compat-based helper.
 */
public class g_2 {
    public FontsContract.FontFamilyResult a(Context context, FontRequest request) throws PackageManager.NameNotFoundException {
        return FontsContract.fetchFonts(context, null, request);
    }
}
