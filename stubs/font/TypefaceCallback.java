// Stand-in for AndroidX Core's font-retrieved callback.
package font;

import android.graphics.Typeface;

public abstract class TypefaceCallback {
    public abstract void deliver(Typeface typeface);
}
