package helpers;

import android.content.Context;
import android.widget.Toast;

// Short toasts; a fragment without a context (getContext() null) shows nothing.
public final class Toasts {

    public static void show(Context context, String text) {
        if (context != null) Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
