// Stand-in for merged statics: TypefaceCompat's base impl, emoji2's metadata reader, WorkManager's launchOperation.
package s2;

import android.content.Context;
import android.graphics.Typeface;
import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.concurrent.Executor;

public class a_2 {
    /** Runs block on executor inside a trace section named label. */
    public static void F(x1.k_2 tracer, String label, Executor executor, Runnable block) {
        executor.execute(() -> {
            tracer.a(label);
            try {
                block.run();
            } finally {
                tracer.b();
            }
        });
    }

    /** The font's metadata: this stand-in keeps the font bytes as they are. */
    public static ByteBuffer J(ByteBuffer font) {
        return font.asReadOnlyBuffer();
    }

    /** The typeface of the first font file, or null when it cannot be read. */
    public Typeface h(Context context, i0.i_2[] fonts, int style) {
        try (ParcelFileDescriptor fd = context.getContentResolver().openFileDescriptor(fonts[0].a, "r")) {
            return Typeface.create(new Typeface.Builder(fd.getFileDescriptor()).build(), style);
        } catch (IOException e) {
            return null;
        }
    }
}
