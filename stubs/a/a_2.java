// Stand-in for AndroidX Core / Tracing statics: ContextCompat.checkSelfPermission, the trace label cut, TypefaceCompatUtil.mmap.
package a;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.os.Process;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

public final class a_2 {
    /** checkSelfPermission. */
    public static int k(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    /** A trace section label cut to 127 chars. */
    public static String S(String label) {
        return label.length() <= 127 ? label : label.substring(0, 127);
    }

    /** Maps the file behind the Uri read-only; null when it cannot be opened. */
    public static MappedByteBuffer H(Context context, Uri uri) {
        try (ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(uri, "r");
             FileChannel channel = new FileInputStream(pfd.getFileDescriptor()).getChannel()) {
            return channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
        } catch (IOException e) {
            return null;
        }
    }
}
